/*
 * Mutable wrapper around one SiteStatus value, compared and hashed by that value.
 */
package com.lorroza.android.squarespaceapi.model;

public class WebsiteStatus {

	SiteStatus value;

	public WebsiteStatus(SiteStatus status) {
		value = status;
	}

	public SiteStatus getValue() {
		return value;
	}

	public void setValue(SiteStatus value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WebsiteStatus that = (WebsiteStatus) o;

		// Compared by reference with !=, so two wrappers are equal when they hold the same
		// SiteStatus instance or both hold null.
		if (value != that.value) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return value != null ? value.hashCode() : 0;
	}

}
