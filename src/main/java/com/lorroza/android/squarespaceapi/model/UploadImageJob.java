/*
 * Read-only record of a job holding its status, progress, retry count, timestamps and nested child
 * jobs of the same type. It has no setters or constructor logic and exposes its fields only
 * through getters.
 */
package com.lorroza.android.squarespaceapi.model;

import java.util.List;

public class UploadImageJob {

	private String id;
	private String websiteId;
	private JobStatus status;
	private int type;
	/**
	 * Boxed Long, so an absent timestamp stays null rather than 0.
	 */
	private Long addedOn;
	private Long lastUpdateOn;
	private int progress;
	private String messageId;
	private boolean cleared;
	private UploadImageJob.Data data;
	private int retries;
	private List<UploadImageJob> childJobs;

	public String getId() {
		return id;
	}

	public String getWebsiteId() {
		return websiteId;
	}

	public JobStatus getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public Long getAddedOn() {
		return addedOn;
	}

	public Long getLastUpdateOn() {
		return lastUpdateOn;
	}

	public int getProgress() {
		return progress;
	}

	public String getMessageId() {
		return messageId;
	}

	public boolean isCleared() {
		return cleared;
	}

	public UploadImageJob.Data getData() {
		return data;
	}

	public int getRetries() {
		return retries;
	}

	public List<UploadImageJob> getChildJobs() {
		return childJobs;
	}


	/**
	 * Non-static inner class that carries the content item id the job refers to. Because it is
	 * package-private, the type can be named only within this package.
	 */
	class Data {

		String contentItemId;

		public String getContentItemId() {
			return contentItemId;
		}
		
	}

}
