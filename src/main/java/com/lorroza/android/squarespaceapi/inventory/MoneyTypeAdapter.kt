/*
 * Gson adapter that reads Money from two JSON shapes and writes only the newer one. Reading tries
 * currencyCode/decimalValue first and falls back to currency/value on any failure; writing emits
 * currency with value as a string, which the fallback reads back.
 */
package com.lorroza.android.squarespaceapi.inventory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapi.inventory.model.Money
import java.lang.reflect.Type

class MoneyTypeAdapter : JsonDeserializer<Money>, JsonSerializer<Money> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Money {
        // This throws before either parser runs if the element is not a JSON object.
        val jsonObject = json.asJsonObject

        // We support both formats
        return try {
            // first attempt the old format
            parseOldFormat(jsonObject)
        } catch (t: Throwable) {
            // then attempt the new format
            parseNewFormat(jsonObject)
        }
    }

    override fun serialize(
        src: Money?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src == null) {
            JsonNull.INSTANCE
        } else {
            JsonObject().apply {
                addProperty("currency", src.currency)
                // The value is written as a string, so 12.50 becomes "12.50", which asBigDecimal
                // parses when reading.
                addProperty("value", src.value.toString())
            }
        }
    }

    private fun parseOldFormat(jsonObject: JsonObject): Money {
        // A missing key yields null here, so the call throws and deserialize falls back to the
        // newer format.
        val currency = jsonObject["currencyCode"].asString
        val value = jsonObject["decimalValue"].asBigDecimal
        return Money(currency, value)
    }

    private fun parseNewFormat(jsonObject: JsonObject): Money {
        val currency = jsonObject["currency"].asString
        val value = jsonObject["value"].asBigDecimal
        return Money(currency, value)
    }
}
