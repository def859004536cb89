package io.zenlavia.infrastructure.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an item type with its type code; inherited, so subclasses and proxies carry it.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ItemType
{
	String typeCode();

	boolean persistable();
}
