/*
 * Mutable bean for a website's content collection, filled through its no-argument constructor and
 * setters. Several getters ignore stored state and return fixed values: getType always reports 1,
 * and isFolder, isiTunesEnabled and isiTunesExplicit always report false, whatever typeName holds.
 */
package com.lorroza.android.squarespaceapi.model;

public class ContentCollection {

	private String id;

	private String urlId;

	private String websiteId;

	private String navigationTitle;

	private boolean enabled;

	private int commentCount;

	private String typeName;

	private boolean isDemoContent;

	/**
	 * Leaves every field at its Java default until the setters run: null strings, false flags and
	 * a comment count of zero.
	 */
	public ContentCollection() {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWebsiteId() {
		return websiteId;
	}

	public void setWebsiteId(String websiteId) {
		this.websiteId = websiteId;
	}

	public String getNavigationTitle() {
		return navigationTitle;
	}

	public void setNavigationTitle(String navigationTitle) {
		this.navigationTitle = navigationTitle;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getType() {
		return 1;
	}

	public boolean isFolder() {
		return false;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public boolean isiTunesEnabled() {
		return false;
	}

	public boolean isiTunesExplicit() {
		return false;
	}

	public String getUrlId() {
		return urlId;
	}

	public void setUrlId(String urlId) {
		this.urlId = urlId;
	}

	/**
	 * The accessor names differ from the field they touch: isDemo and setDemo read and write
	 * isDemoContent.
	 */
	public boolean isDemo() {
		return isDemoContent;
	}

	public void setDemo(boolean isDemoContent) {
		this.isDemoContent = isDemoContent;
	}
}
