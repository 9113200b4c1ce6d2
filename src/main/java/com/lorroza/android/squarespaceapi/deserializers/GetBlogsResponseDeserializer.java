/*
 * Turns a blogs-listing JSON object into a GetBlogsResponse. Three top-level boolean settings go
 * into the constructor, then each value of the "blogs" object is handed back to Gson as a
 * ContentCollection and added in entry order.
 */
package com.lorroza.android.squarespaceapi.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.responses.GetBlogsResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class GetBlogsResponseDeserializer implements JsonDeserializer<GetBlogsResponse> {
    @Override
    public GetBlogsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Anything other than an object, such as an array or a JSON null, is rejected before any
        // field is read.
        if(!json.isJsonObject()) {
            throw new JsonParseException("Expected object for GetBlogsResponse.");
        }

        JsonObject jObj = json.getAsJsonObject();
        boolean commentsEnabled = jObj.get("commentsEnabled").getAsBoolean();
        boolean commentsEnabledByDefault = jObj.get("commentsEnabledByDefault").getAsBoolean();
        boolean markdownMode = jObj.get("markdownMode").getAsBoolean();
        GetBlogsResponse response = new GetBlogsResponse(commentsEnabled, commentsEnabledByDefault, markdownMode);

        JsonObject blogsObject =  jObj.getAsJsonObject("blogs");
        // Only the values are used and the keys of "blogs" are dropped; an empty object gives a
        // response with no blogs.
        for(Map.Entry<String, JsonElement> entry : blogsObject.entrySet()){
            // Goes through the Gson context, so any adapter registered for ContentCollection
            // applies here.
            ContentCollection blog = context.deserialize(entry.getValue().getAsJsonObject(), ContentCollection.class);
            response.addBlog(blog);
        }

        return response;
    }
}
