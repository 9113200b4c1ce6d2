/*
 * Picks the concrete product class for a product JSON object from its productType field, then asks
 * the Gson context to fill that class from the same JSON. ProductsClient.buildTypeAdapters maps
 * RemoteProduct to this deserializer, so product results in API responses pass through it.
 */
package com.lorroza.android.squarespaceapi.inventory;

import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.lorroza.android.squarespaceapi.inventory.model.ProductType;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteDigitalProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCard;
import com.lorroza.android.squarespaceapi.inventory.model.RemotePhysicalProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteServiceProduct;

import java.lang.reflect.Type;

public class RemoteProductDeserializer implements JsonDeserializer<RemoteProduct> {

  @Override
  public RemoteProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // A missing or non-primitive productType comes back as null and reaches the final else branch.
    ProductType productType = productTypeFromElement(json.getAsJsonObject().get("productType"));
    if (productType == ProductType.PHYSICAL) {
      // Passing a concrete class rather than RemoteProduct lets Gson fill it without calling this
      // deserializer again.
      return context.deserialize(json, RemotePhysicalProduct.class);
    } else if (productType == ProductType.SERVICE) {
      return context.deserialize(json, RemoteServiceProduct.class);
    } else if (productType == ProductType.DIGITAL) {
      return context.deserialize(json, RemoteDigitalProduct.class);
    } else if (productType == ProductType.GIFT_CARD) {
      return context.deserialize(json, RemoteGiftCard.class);
    } else {
      // Unknown product types fall back to a gift card
      return context.deserialize(json, RemoteGiftCard.class);
    }

  }

  @Nullable
  private ProductType productTypeFromElement(@Nullable JsonElement typeJson) {
    // JSON null, objects and arrays all count as an absent type here.
    if (typeJson == null || !typeJson.isJsonPrimitive()) {
      return null;
    }
    JsonPrimitive typePrimitive = typeJson.getAsJsonPrimitive();
    // The type may be given either as a name string or as a numeric code.
    if (typePrimitive.isString()) {
      return ProductType.fromName(typePrimitive.getAsString());
    } else if (typePrimitive.isNumber()) {
      return ProductType.fromCode(typePrimitive.getAsInt());
    }
    // Booleans end here and are treated like a missing type.
    return null;
  }

}
