package com.lorroza.android.squarespaceapi.model;

/**
 * The signed-in member, as the login and CheckAuthentication responses give it. The auth token
 * arrives beside the account and is copied on by AuthenticationClient.login.
 */
public class MemberAccount {
	private String id;
	private String displayName;
	private String email;
	private String avatarAssetUrl;
	private String authToken;

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEmail() {
		return email;
	}

	public String getAvatarAssetUrl() {
		return avatarAssetUrl;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
