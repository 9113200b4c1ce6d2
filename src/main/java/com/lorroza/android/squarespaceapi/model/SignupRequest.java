/*
 * Immutable bundle of signup inputs: first name, last name, email, password and a clone
 * identifier. All are public final fields set only by the constructor.
 */
package com.lorroza.android.squarespaceapi.model;

public class SignupRequest {
	
	public final String firstName;
	public final String lastName;
	public final String email;
	public final String password;
	public final String cloneIdentifier;
	
	public SignupRequest(String firstName, String lastName, String email, String password, String cloneIdentifier) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.password = password;
		this.cloneIdentifier = cloneIdentifier;
	}

}
