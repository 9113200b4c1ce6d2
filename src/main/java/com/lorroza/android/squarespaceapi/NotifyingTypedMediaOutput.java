/*
 * Writes an in-memory image as an OkHttp request body in 4096-byte chunks, notifying the request's
 * listener of progress and ending the write early once the listener reports cancellation. It is
 * the body ContentClient.uploadImage wraps in a multipart part.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class NotifyingTypedMediaOutput extends RequestBody {

  private static final int BUFFER_SIZE = 4096;

  private final String mimeType;
  private final byte[] bytes;
  private final ImageUploadRequest req;

  private int bytesTransferred;
  private int nextMileStone;

  NotifyingTypedMediaOutput(String mimeType, ImageUploadRequest req) {
    this.mimeType = mimeType;
    this.bytes = req.getData();

    this.req = req;
  }

  @Override
  public MediaType contentType() {
    return MediaType.parse(mimeType);
  }

  @Override
  public long contentLength() throws IOException {
    return bytes.length;
  }

  public byte[] getData() {
    return bytes;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    byte[] buffer = new byte[BUFFER_SIZE];
    InputStream is = new ByteArrayInputStream(bytes);
    // An int suffices here since the length comes from a Java array.
    int totalLength = bytes.length;
    bytesTransferred = 0;
    nextMileStone = 0;

    try {
      while (!req.getListener().isCancelled()) {
        int bytesRead = is.read(buffer);
        if (bytesRead == -1) {
          break; // end of stream
        }
        sink.write(buffer, 0, bytesRead);
        bytesTransferred += bytesRead;

        // The milestone is set lazily on the first chunk to one step of totalLength divided by the
        // update count, then advances one step per report, so a chunk spanning several steps still
        // reports only once.
        if (nextMileStone == 0) {
          nextMileStone = totalLength / req.getNumberOfUpdates();
        }

        if (bytesTransferred > nextMileStone) {
          nextMileStone += totalLength / req.getNumberOfUpdates();
          double fractionComplete = bytesTransferred / (double) totalLength;
          req.getListener().update(fractionComplete);
        }
      }
    } finally {
      IoUtils.close(is);
    }
  }

}
