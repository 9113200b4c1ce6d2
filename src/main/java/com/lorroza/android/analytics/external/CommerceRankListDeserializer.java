/*
 * Turns a JSON object of name-to-number pairs into a CommerceRankList, with one CommerceRankItem
 * per member in the object's order. For example, {"a": 3, "b": 1} gives ("a", 3) then ("b", 1),
 * and an empty object gives an empty list.
 */
package com.lorroza.android.analytics.external;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.commerce.CommerceRankItem;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;

import java.lang.reflect.Type;
import java.util.List;

public class CommerceRankListDeserializer implements JsonDeserializer<CommerceRankList> {

    @Override
    public CommerceRankList deserialize(JsonElement jsonElement,
                                        Type type,
                                        JsonDeserializationContext context) throws JsonParseException {
        // Input that is not a JSON object throws IllegalStateException here, and a member value
        // that is an object, array or null throws when getAsNumber is called on it.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        List<CommerceRankItem> rankItems =  Stream.of(jsonObject.entrySet())
                .map(item -> new CommerceRankItem(item.getKey(), item.getValue().getAsNumber()))
                .collect(Collectors.toList());

        return new CommerceRankList(rankItems);
    }
}
