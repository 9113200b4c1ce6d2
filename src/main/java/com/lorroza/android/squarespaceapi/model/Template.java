/*
 * Immutable template description with public final fields: an id, display name, site description,
 * website identifier and three asset URLs for mobile, phone and thumbnail images. All are set in
 * one constructor call whose argument order matches the field order.
 */
package com.lorroza.android.squarespaceapi.model;

/**
 * A Squarespace Template
 * 
 * @see TemplatesResponse
 */
public class Template {

	public final String id;

	public final String displayName;

	public final String siteDescription;

	public final String mobileImageAssetUrl;

	public final String websiteIdentifier;

	public final String phoneImageAssetUrl;

	public final String thumbnailAssetUrl;

	public Template(String id, String displayName, String siteDescription, String mobileImageAssetUrl,
					String websiteIdentifier, String phoneImageAssetUrl, String thumbnailAssetUrl) {

		this.id = id;
		this.displayName = displayName;
		this.siteDescription = siteDescription;
		this.mobileImageAssetUrl = mobileImageAssetUrl;
		this.websiteIdentifier = websiteIdentifier;
		this.phoneImageAssetUrl = phoneImageAssetUrl;
		this.thumbnailAssetUrl = thumbnailAssetUrl;

	}

}
