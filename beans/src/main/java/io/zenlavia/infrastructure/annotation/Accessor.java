package io.zenlavia.infrastructure.annotation;

import io.zenlavia.infrastructure.type.AccessorType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method as the getter or setter of a property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Accessor
{
	String propertyName();

	AccessorType type();
}
