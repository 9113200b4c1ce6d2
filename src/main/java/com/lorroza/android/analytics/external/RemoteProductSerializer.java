package com.lorroza.android.analytics.external;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.lang.reflect.Type;

/**
 * Writes a RemoteProduct with the fields of its concrete class, productType included, so that
 * RemoteProductDeserializer can read it back into the same class.
 */
public class RemoteProductSerializer implements JsonSerializer<RemoteProduct> {

    @Override
    public JsonElement serialize(RemoteProduct product, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing with the concrete class does not come back here, as this serializer is
        // registered for RemoteProduct alone.
        return context.serialize(product, product.getClass());
    }
}
