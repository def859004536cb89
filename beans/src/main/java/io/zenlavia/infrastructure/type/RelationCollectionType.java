/*
 * Kind of collection a @Relation field holds; only Set exists.
 */
package io.zenlavia.infrastructure.type;

public enum RelationCollectionType
{
	Set
}
