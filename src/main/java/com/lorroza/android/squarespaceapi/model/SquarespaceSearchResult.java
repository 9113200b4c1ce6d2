/*
 * Immutable search hit holding its id, owning collection id, title, body, image URL and a long
 * date, plus a list of highlight strings.
 */
package com.lorroza.android.squarespaceapi.model;

import java.util.ArrayList;
import java.util.List;

public class SquarespaceSearchResult {

	/**
	 * Starts empty, and no constructor argument fills it. getHighlight returns this list itself
	 * rather than a copy, so additions through it change this object.
	 */
	private final List<String> highlight = new ArrayList<String>();
	private final String id;
	private final String collectionId;
	private final String title;
	private final String body;
	private final long date;
	private final String imageUrl;

	/**
	 * collectionId comes before id in the parameters, unlike in the field order.
	 */
	public SquarespaceSearchResult(String collectionId, String id, String title, String body, long date, String imageUrl) {

		this.id = id;
		this.collectionId = collectionId;
		this.title = title;
		this.body = body;
		this.date = date;
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public long getDate() {
		return date;
	}

	public String getBody() {
		return body;
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public List<String> getHighlight() {
		return highlight;
	}
}
