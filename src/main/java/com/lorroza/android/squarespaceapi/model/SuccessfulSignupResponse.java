/*
 * Immutable result of a successful signup that pairs the created MemberAccount and Site with a
 * secure auth token and a login URL. Each value is set once by the constructor and read through
 * getters.
 */
package com.lorroza.android.squarespaceapi.model;

/**
 * Successful response for the mobile signup API.
 */
public class SuccessfulSignupResponse {
	
	private final MemberAccount account;

	private final Site website;

	private final String secureAuthToken;

	private final String loginUrl;

	public SuccessfulSignupResponse(MemberAccount account, Site website, String secureAuthToken, String loginUrl) {
		this.account = account;
		this.website = website;
		this.secureAuthToken = secureAuthToken;
		this.loginUrl = loginUrl;
	}
	
	public MemberAccount getAccount() {
		return account;
	}

	public Site getWebsite() {
		return website;
	}
	
	public String getSecureAuthToken() {
		return secureAuthToken;
	}

	public String getLoginUrl() {
		return loginUrl;
	}
}
