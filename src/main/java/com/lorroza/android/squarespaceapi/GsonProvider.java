/*
 * Builds and holds one Gson instance with custom deserializers for blog lists, images and raw
 * items plus a Date adapter, alongside a JsonParser. Both constructors go through initializeGson,
 * which registers every entry of buildTypeAdapterMap on the given builder and then creates the
 * Gson; the parser is kept as given.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lorroza.android.squarespaceapi.deserializers.GetBlogsResponseDeserializer;
import com.lorroza.android.squarespaceapi.deserializers.RawItemDeserializer;
import com.lorroza.android.squarespaceapi.deserializers.SquarespaceImageDeserializer;
import com.lorroza.android.squarespaceapi.responses.GetBlogsResponse;
import com.lorroza.android.squarespaceapi.typeadapters.ImprovedDateTypeAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GsonProvider {
	
	private final Gson gson;
	private final JsonParser jsonParser;
	
	public GsonProvider(GsonBuilder builder, JsonParser jsonParser) {
		gson = initializeGson(builder);
		this.jsonParser = jsonParser;
	}
	
	public GsonProvider() {
        gson = initializeGson(new GsonBuilder());
		this.jsonParser = new JsonParser();
	}

    /**
     * Registers adapters on the caller's builder itself, so any settings already on a passed-in
     * builder are kept and that builder is left holding these adapters too.
     */
    private Gson initializeGson(final GsonBuilder builder) {
        for (Map.Entry<Type, Object> entry : buildTypeAdapterMap().entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        return builder.create();
    }

    /**
     * Public and static so the same adapter set can be registered elsewhere; each call makes a new
     * map with fresh adapter instances.
     */
    public static Map<Type, Object> buildTypeAdapterMap() {
        Map<Type, Object> typeAdapterMap = new HashMap<Type, Object>();
        typeAdapterMap.put(GetBlogsResponse.class, new GetBlogsResponseDeserializer());
        typeAdapterMap.put(SquarespaceImage.class, new SquarespaceImageDeserializer());
        typeAdapterMap.put(RawItem.class, new RawItemDeserializer());
        typeAdapterMap.put(Date.class, new ImprovedDateTypeAdapter());

        return typeAdapterMap;
    }

	
	/**
	 * @return the {@link Gson} instance configured for the Squarespace API.
	 */
	public Gson getGsonInstance() {
		return gson;
	}
	
	/**
	 * @return the {@link JsonParser} instance configured for the Squarespace API.
	 */
	public JsonParser getJsonParserInstance() {
		return jsonParser;
	}
}
