/*
 * Mutable holder for an image's content item id, URL and processing job id, together with the raw
 * gson JSON of the item and of its job. Fields start null and are filled through setters; nothing
 * here checks or links them.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonObject;

public class SquarespaceImage {
  private String contentItemId;
  private String url;
  private String imageProcessingJobId;
  private JsonObject itemJson;
  private JsonObject jobJson;

  public String getContentItemId() { return contentItemId; }

  public String getUrl() { return url; }

  public String getImageProcessingJobId() { return imageProcessingJobId; }

  public JsonObject getItemJson() { return itemJson; }

  public JsonObject getJobJson() { return jobJson; }

  public void setJobJson(JsonObject jsonObject) { jobJson = jsonObject; }

  public void setItemJson(JsonObject itemJson) { this.itemJson = itemJson; }

  public void setImageProcessingJobId(String id) { imageProcessingJobId = id; }

  public void setUrl(String s) { url = s; }

  public void setContentItemId(String contentItemId) { this.contentItemId = contentItemId; }
}
