/*
 * Holds one public, mutable key string, with no constructor logic or accessors.
 */
package com.lorroza.android.squarespaceapi.model;

public class SignupKeyResponse {

	public String key;

}
