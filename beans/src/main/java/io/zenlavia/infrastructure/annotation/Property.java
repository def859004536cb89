package io.zenlavia.infrastructure.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field as an item property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Property
{
	boolean readable();

	boolean writable();

	boolean unique() default false;
}
