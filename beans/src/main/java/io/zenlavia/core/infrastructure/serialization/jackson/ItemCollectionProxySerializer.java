/*
 * Writes a collection of items as one JSON array of references. Each element is handed to a shared
 * ItemProxySerializer, so each entry becomes an object with the item's id and type code. An empty
 * collection gives an empty array.
 */
package io.zenlavia.core.infrastructure.serialization.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.zenlavia.itemtype.core.UniqueIdItem;

import java.io.IOException;
import java.util.Collection;

/**
 * Writes a collection of items as an array of references.
 */
public class ItemCollectionProxySerializer extends JsonSerializer<Collection<? extends UniqueIdItem>>
{
	/**
	 * Holds no state, so one instance serves every element and every call.
	 */
	private final ItemProxySerializer itemSerializer = new ItemProxySerializer();

	@Override
	public void serialize(final Collection<? extends UniqueIdItem> items, final JsonGenerator generator,
			final SerializerProvider provider) throws IOException
	{
		generator.writeStartArray();
		for (final UniqueIdItem item : items)
		{
			itemSerializer.serialize(item, generator, provider);
		}
		generator.writeEndArray();
	}
}
