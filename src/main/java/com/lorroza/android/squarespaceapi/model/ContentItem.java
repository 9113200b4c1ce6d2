package com.lorroza.android.squarespaceapi.model;

import com.google.gson.JsonElement;

/**
 * The fields of a content item (a blog post) that saving it needs. Read by Gson from the item's
 * JSON; the body stays in RawItem. A null id means the item was never saved.
 */
public class ContentItem {
	private String id;
	private String collectionId;
	/** Sent with the item when it is saved, so a post keeps the title Poster rendered. */
	private String title;
	/** Epoch milliseconds; sent back as the item's addedOn. */
	private Long publishOn;
	/** Kept as JSON so it goes back unchanged. */
	private JsonElement excerpt;
	private JsonElement shareStates;

	public String getId() {
		return id;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public Long getPublishOn() {
		return publishOn;
	}

	public JsonElement getExcerpt() {
		return excerpt;
	}

	public JsonElement getShareStates() {
		return shareStates;
	}
}
