package io.zenlavia.infrastructure.type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Hands out the collection behind an item's relation property.
 */
public final class ItemCollectionFactory
{
	private ItemCollectionFactory()
	{
	}

	// A null collection is replaced by an empty one of the given type, stored in the item's public
	// field named propertyName, so that writes through the returned collection reach the item.
	@SuppressWarnings("unchecked")
	public static <C extends Collection<?>> C wrap(final Object item, final String propertyName, final C collection,
			final Class<?> type)
	{
		if (collection != null)
		{
			return collection;
		}
		final Collection<?> created = Set.class.isAssignableFrom(type) ? new HashSet<>() : new ArrayList<>();
		try
		{
			item.getClass().getField(propertyName).set(item, created);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		return (C) created;
	}
}
