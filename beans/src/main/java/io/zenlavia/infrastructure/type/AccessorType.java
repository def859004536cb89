/*
 * Tells whether an @Accessor method reads or writes its property.
 */
package io.zenlavia.infrastructure.type;

public enum AccessorType
{
	get, set
}
