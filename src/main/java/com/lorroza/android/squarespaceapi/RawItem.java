package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.ContentItem;

/**
 * Pairs a content item with the JSON and body text it came from. saveContentItem uses the item's
 * id to choose between create and update.
 */
public class RawItem {
    private final String json;
    private final String body;
    private final ContentItem item;

    public RawItem(String json, String body, ContentItem item) {
        this.json = json;
        this.body = body;
        this.item = item;
    }

    /**
     * @return the JSON representation of this {@link ContentItem}
     */
    public String getJson() {
        return json;
    }

    /**
     * @return the body of this {@link ContentItem}
     */
    public String getBody() {
        return body;
    }

    /**
     * @return the {@link ContentItem} this {@link RawItem} represents.
     */
    public ContentItem getItem() {
        return item;
    }
}
