/*
 * A persistable item type with type code catalogversion, adding nothing beyond the inherited id.
 */
package io.zenlavia.itemtype.core.catalog;

import io.zenlavia.infrastructure.annotation.ItemType;
import io.zenlavia.itemtype.core.UniqueIdItem;

import javax.persistence.Entity;

@ItemType(typeCode = "catalogversion", persistable = true)
@Entity
public class CatalogVersion extends UniqueIdItem
{
	private static final long serialVersionUID = 1L;

	public final static String TYPECODE = "catalogversion";
}
