/*
 * One page of a paged result set, holding the items plus flags and start tokens for the
 * neighbouring pages, all set through setters.
 */
package com.lorroza.android.squarespaceapi.model;

import java.util.ArrayList;
import java.util.List;

public class PageResponse<T> {

	private boolean hasNextPage;
	private boolean hasPreviousPage;
	private String nextPageStart;
	private String previousPageStart;
	/**
	 * Final and created empty, so getResults() hands out this same list for callers to read or
	 * fill.
	 */
	private final List<T> results = new ArrayList<T>();

	public List<T> getResults() {
		return results;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public boolean isHasPreviousPage() {
		return hasPreviousPage;
	}

	public void setHasPreviousPage(boolean hasPreviousPage) {
		this.hasPreviousPage = hasPreviousPage;
	}

	public String getNextPageStart() {
		return nextPageStart;
	}

	public void setNextPageStart(String nextPageStart) {
		this.nextPageStart = nextPageStart;
	}

	public String getPreviousPageStart() {
		return previousPageStart;
	}

	public void setPreviousPageStart(String previousPageStart) {
		this.previousPageStart = previousPageStart;
	}

	/**
	 * Reports only the next-page side and the results; hasPreviousPage and previousPageStart are
	 * left out of the text.
	 */
	@Override
	public String toString() {
		return PageResponse.class.getSimpleName() + "[hasNextPage: " + this.hasNextPage
				+ ", nextPageStart: " + this.nextPageStart + ", results: " + this.results + "]";
	}
}
