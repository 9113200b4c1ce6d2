/*
 * Immutable set of a site's comment options: on/off flags for comments, avatars and threading,
 * plus an integer sort type.
 */
package com.lorroza.android.squarespaceapi.model;

public class SiteSettings {

	private final boolean commentsEnabled;
	private final boolean commentAvatarsOn;
	private final boolean commentThreaded;
	private final int commentSortType;

	/**
	 * Parameter order differs from field order: the sort type comes third and the threaded flag
	 * comes last, so callers must pass arguments in this order.
	 */
	public SiteSettings(boolean commentsEnabled, boolean commentAvatarsOn,
	                    int commentSortType,
	                    boolean commentThreaded) {
		this.commentsEnabled = commentsEnabled;
		this.commentAvatarsOn = commentAvatarsOn;
		this.commentThreaded = commentThreaded;
		this.commentSortType = commentSortType;
	}

	public boolean isCommentThreaded() {
		return commentThreaded;
	}

	public boolean isCommentsEnabled() {
		return commentsEnabled;
	}

	public boolean isCommentAvatarsOn() {
		return commentAvatarsOn;
	}

	public int isCommentSortType() {
		return commentSortType;
	}

}
