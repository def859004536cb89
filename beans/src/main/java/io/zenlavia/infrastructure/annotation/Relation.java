package io.zenlavia.infrastructure.annotation;

import io.zenlavia.infrastructure.type.RelationCollectionType;
import io.zenlavia.infrastructure.type.RelationNodeType;
import io.zenlavia.infrastructure.type.RelationType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field as one side of a named relation between item types.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Relation
{
	String mappedTo();

	RelationType type();

	RelationNodeType nodeType();

	String relationName();

	RelationCollectionType collectionType();

	Class<?> referencedType();
}
