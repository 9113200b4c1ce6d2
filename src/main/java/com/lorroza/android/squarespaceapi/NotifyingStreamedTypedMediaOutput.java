/*
 * Streams an image file into an OkHttp request body in 4096-byte chunks, reporting progress to the
 * request's listener and stopping once it reports cancellation. contentLength comes from the
 * request's file size, and writeTo resets its counters on each call, so a repeated write starts
 * progress from zero.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.IoUtils;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class NotifyingStreamedTypedMediaOutput extends RequestBody {
  private static final int BUFFER_SIZE = 4096;
  private final String mimeType;
  private long bytesTransferred;
  private long nextMileStone;
  private final ImageFileUploadRequest imageFileUploadRequest;

  public NotifyingStreamedTypedMediaOutput(String mimeType, ImageFileUploadRequest imageFileUploadRequest) {
    this.mimeType = mimeType;
    bytesTransferred = 0;
    nextMileStone = 0;
    this.imageFileUploadRequest = imageFileUploadRequest;
  }

  @Override
  public MediaType contentType() {
    return MediaType.parse(mimeType);
  }

  @Override
  public long contentLength() throws IOException {
    return imageFileUploadRequest.getFileSize();
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    byte[] buffer = new byte[BUFFER_SIZE];
    InputStream is = new FileInputStream(imageFileUploadRequest.getFile());
    long totalLength = contentLength();
    // Integer division: 10,000 bytes with 4 updates gives 2500, so reads reaching 4096, 8192 and
    // 10,000 bytes report 0.4096, 0.8192 and 1.0; a file shorter than the update count gives 0 and
    // every chunk reports.
    long updateInterval = totalLength / imageFileUploadRequest.getNumberOfUpdates();
    bytesTransferred = 0;
    nextMileStone = updateInterval;
    try {
      while (!imageFileUploadRequest.getListener().isCancelled()) {
        int bytesRead = is.read(buffer);
        if (bytesRead == -1) {
          break; // end of stream
        }
        sink.write(buffer, 0, bytesRead);
        bytesTransferred += bytesRead;
        if (bytesTransferred > nextMileStone) {
          nextMileStone += updateInterval;
          double fractionComplete = bytesTransferred / (double) totalLength;
          imageFileUploadRequest.getListener().update(fractionComplete);
        }
      }
    } finally {
      IoUtils.close(is);
    }
  }

}
