/*
 * Builds a SquarespaceImage from JSON holding a "media" array and a "job" object. The first media
 * entry supplies the content item id and asset URL, the job supplies the processing-job id, and
 * both raw objects are stored on the image.
 */
package com.lorroza.android.squarespaceapi.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.squarespaceapi.SquarespaceImage;

import java.lang.reflect.Type;

public class SquarespaceImageDeserializer implements JsonDeserializer<SquarespaceImage> {

    @Override
    public SquarespaceImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject root = json.getAsJsonObject();

        // Only index 0 of "media" is read; later entries are ignored, and an empty array makes
        // get(0) throw.
        JsonObject item = root.get("media").getAsJsonArray().get(0).getAsJsonObject();
        JsonObject job =  root.get("job").getAsJsonObject();

        SquarespaceImage img = new SquarespaceImage();
        img.setContentItemId(item.get("id").getAsString());
        img.setUrl(item.get("assetUrl").getAsString());
        img.setImageProcessingJobId(job.get("id").getAsString());
        img.setItemJson(item);
        img.setJobJson(job);
        return img;
    }
}
