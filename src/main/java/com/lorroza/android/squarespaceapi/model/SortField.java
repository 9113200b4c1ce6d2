package com.lorroza.android.squarespaceapi.model;

/**
 * Methods for setting the API FormParam sorting field.
 */
public class SortField<T> {

	/**
	 * Fixed to the constructor argument for the life of the object.
	 */
	private final String name;

	public SortField(String value) {
		name = value;
	}

	public String getName() {
		return name;
	}

}
