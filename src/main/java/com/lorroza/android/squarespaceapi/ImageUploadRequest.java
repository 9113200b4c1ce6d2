/*
 * Holds an in-memory image upload: file name, bytes, progress listener and update count, plus
 * collection and item ids for main images. Fields are set only through the nested builders;
 * ContentClient.uploadImage and NotifyingTypedMediaOutput read them.
 */
package com.lorroza.android.squarespaceapi;

public class ImageUploadRequest {
  private String filename;
  private byte[] data;
  private ProgressListener listener;
  private int numberOfUpdates;
  private String collectionId;
  private String itemId;

  private ImageUploadRequest() {
    // ensure instantiation via Builder
  }

  public String getFilename() {
    return filename;
  }

  public byte[] getData() {
    return data;
  }

  public ProgressListener getListener() {
    return listener;
  }

  public int getNumberOfUpdates() {
    return numberOfUpdates;
  }

  public String getCollectionId() {
    return collectionId;
  }

  public String getItemId() {
    return itemId;
  }

  /**
   * Its id setters return MainImageBuilder but the inherited setters return Builder, so in a chain
   * call collectionId and itemId first.
   */
  public static class MainImageBuilder extends Builder {
    public MainImageBuilder collectionId(String collectionId) {
      request.collectionId = collectionId;
      return this;
    }

    public MainImageBuilder itemId(String itemId) {
      request.itemId = itemId;
      return this;
    }
  }

  public static class Builder {
    /**
     * One request per builder: build returns this same object, so builder calls made after build
     * still change it.
     */
    protected final ImageUploadRequest request = new ImageUploadRequest();

    public ImageUploadRequest build() {
      return request;
    }

    public Builder filename(String filename) {
      request.filename = filename;
      return this;
    }

    public Builder data(byte[] data) {
      request.data = data;
      return this;
    }

    public Builder listener(ProgressListener listener) {
      request.listener = listener;
      return this;
    }

    public Builder numberOfUpdates(int numberOfUpdates) {
      request.numberOfUpdates = numberOfUpdates;
      return this;
    }
  }
}
