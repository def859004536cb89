/*
 * Side a @Relation field takes; only SOURCE is defined here.
 */
package io.zenlavia.infrastructure.type;

public enum RelationNodeType
{
	SOURCE
}
