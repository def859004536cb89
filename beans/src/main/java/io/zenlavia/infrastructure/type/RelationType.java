/*
 * Cardinality of a @Relation; only OneToMany is defined here.
 */
package io.zenlavia.infrastructure.type;

public enum RelationType
{
	OneToMany
}
