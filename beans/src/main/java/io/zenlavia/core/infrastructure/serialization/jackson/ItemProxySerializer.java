package io.zenlavia.core.infrastructure.serialization.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.zenlavia.infrastructure.annotation.ItemType;
import io.zenlavia.itemtype.core.UniqueIdItem;

import java.io.IOException;

/**
 * Writes an item as a reference: its id and the type code read from its class.
 */
public class ItemProxySerializer extends JsonSerializer<UniqueIdItem>
{
	@Override
	public void serialize(final UniqueIdItem item, final JsonGenerator generator, final SerializerProvider provider)
			throws IOException
	{
		generator.writeStartObject();
		generator.writeObjectField("id", item.getId());
		generator.writeStringField("typeCode", item.getClass().getAnnotation(ItemType.class).typeCode());
		generator.writeEndObject();
	}
}
