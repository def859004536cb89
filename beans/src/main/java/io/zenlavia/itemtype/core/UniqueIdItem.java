/*
 * Base class of every stored item: it holds the database-generated id and exposes it through a
 * getter tagged as the id property's accessor. The serializers read this id when they write an
 * item as a reference.
 */
package io.zenlavia.itemtype.core;

import io.zenlavia.infrastructure.annotation.Accessor;
import io.zenlavia.infrastructure.type.AccessorType;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of all items: holds the generated id.
 */
@MappedSuperclass
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class UniqueIdItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the item is persisted; the generator assigns it at persist.
	 */
	@Id
	@GeneratedValue
	protected Long id;

	@Accessor(propertyName = "id", type = AccessorType.get)
	public Long getId()
	{
		return id;
	}
}
