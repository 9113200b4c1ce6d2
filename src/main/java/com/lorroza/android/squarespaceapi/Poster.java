package com.lorroza.android.squarespaceapi;

import android.text.TextUtils;

import com.lorroza.android.commons.internal.AssetLoader;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a blog post payload with minimal user-supplied string parameters. Meant to be easy,
 * just tell the Poster what the title should be, as well as the image URL that you want to use for
 * the post's thumbnail, and go!
 * <p>
 * This will pull in templates from the raw resources.
 */
public class Poster {

    /**
     * The four templates are read from raw resources once and kept for the life of the singleton.
     */
    private String bodyTemplate;
    private String imageTemplate;
    private String postTemplate;
    private String emptyImageTemplate;

    private static Poster instance;
    private final AssetLoader assetLoader = AssetLoader.get();

    /**
     * If any resource fails to load, construction aborts with IllegalStateException. get() then
     * throws and leaves instance null, so a later call tries again.
     */
    private Poster() {
        try {
            bodyTemplate = assetLoader.loadTextFromRaw(R.raw.post_body_template);
            imageTemplate = assetLoader.loadTextFromRaw(R.raw.post_image_template);
            postTemplate = assetLoader.loadTextFromRaw(R.raw.post_template);
            emptyImageTemplate = assetLoader.loadTextFromRaw(R.raw.post_empty_image_template);
        } catch (IOException e) {
            throw new IllegalStateException("Could not load asset!", e);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized Poster get() {
        if (instance == null) {
            instance = new Poster();
        }
        return instance;
    }

    /**
     * Renders a blog post body with the passed in {@code content}.
     *
     * @param content The content you wish to have rendered.
     * @return a fully rendered body for a blog post.
     */
    public String renderBody(String content) throws JSONException {
        return renderBody(content, null);
    }

    /**
     * Renders a blog post body with the passed in {@code content}.
     *
     * @param content  The content you wish to have rendered.
     * @param imageUrl The image URL you wish to be part of the post.
     * @return a fully rendered body for a blog post.
     */
    public String renderBody(String content, String imageUrl)
            throws JSONException {
        return renderBody(content, imageUrl, false);
    }

    /**
     * Renders a blog post body with the passed in {@code content}.
     *
     * @param content  The content you wish to have rendered.
     * @param imageUrl The image URL you wish to be part of the post.
     * @return a fully rendered body for a blog post.
     */
    public String renderBodyWithEmptyImage(String content, String imageUrl)
            throws JSONException {
        return renderBody(content, imageUrl, true);
    }

    private String renderBody(String content, String imageUrl, boolean shouldRenderEmptyImageTemplate)
            throws JSONException {
        // content is spliced into the JSON text without escaping. It must already be valid at its
        // place in the body template, or parsing throws JSONException.
        String filledBody = String.format(bodyTemplate, content);

        JSONObject json = new JSONObject(filledBody);
        // A null or empty imageUrl leaves the body without an image block.
        if (!TextUtils.isEmpty(imageUrl)) {
            String template = shouldRenderEmptyImageTemplate ? emptyImageTemplate : imageTemplate;
            String imagePayload = String.format(template, imageUrl);
            JSONObject imageJson = new JSONObject(imagePayload);
            // The image block is appended after the existing blocks in the first column of the
            // first row. A template without that path makes getJSONObject or getJSONArray throw.
            JSONArray blocks = json.getJSONObject("layout")
                    .getJSONArray("rows").getJSONObject(0)
                    .getJSONArray("columns").getJSONObject(0)
                    .getJSONArray("blocks");
            blocks.put(imageJson);
        }
        return json.toString();
    }

    /**
     * Renders the full Post JSON for the parameters you pass in.
     *
     * @param content     The blog post body.
     * @param imageUrl    The image URL you want to show in the blog post.
     * @param displayName The title of the post.
     * @param millis      The timestamp of the post, epoch millis.
     * @return a full Post json payload.
     */
    public String renderFullPostJSON(String content, String imageUrl, String displayName, long millis)
            throws JSONException {
        return renderAll(content, imageUrl, displayName, millis, null);
    }

    /**
     * Renders the full Post JSON for the parameters you pass in.
     *
     * @param emptyImageUrl The image URL you want to show in the blog post.
     * @param displayName   The title of the post.
     * @param millis        The timestamp of the post, epoch millis.
     * @return a full Post json payload.
     */
    public String renderJsonWithEmptyImage(String emptyImageUrl, String displayName, long millis)
            throws JSONException {
        return renderAll(null, null, displayName, millis, emptyImageUrl);
    }

    private String renderAll(String content,
                             String imageUrl,
                             String displayName,
                             long millis,
                             String emptyImageUrl)
            throws JSONException {
        // quote adds surrounding quotes and escapes, e.g. Hi "you" becomes "Hi \"you\"". The
        // template placeholder therefore stands without quotes. A null name becomes "".
        displayName = JSONObject.quote(StringUtils.trimToEmpty(displayName));
        // Zero means no timestamp was given and stands for the current time.
        if (millis == 0) {
            millis = System.currentTimeMillis();
        }
        // The body template expects content already escaped for its place inside a JSON string.
        String quotedContent = JSONObject.quote(StringUtils.trimToEmpty(content));
        content = quotedContent.substring(1, quotedContent.length() - 1);
        String body;
        // A non-empty emptyImageUrl takes precedence, and imageUrl is then ignored.
        if (!TextUtils.isEmpty(emptyImageUrl)) {
            body = renderBodyWithEmptyImage(content, emptyImageUrl);
        } else {
            body = renderBody(content, imageUrl);
        }

        // Plain text substitution replaces each placeholder wherever it appears in the template.
        return postTemplate
                .replace("__body__", body)
                .replace("__displayName__", displayName)
                .replace("__addedOn__", String.valueOf(millis));
    }
}
