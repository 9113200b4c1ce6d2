// Stand-in for the QR reader library (github.nisrulz.qreader.QREader), which is not served here.
// There is no camera on this host: once started, the reader "scans" the text held by the system
// property qreader.scan (when set) and reports it to the registered QRDataListener on the main
// thread, as the camera reader would after decoding a code.
package github.nisrulz.qreader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class QREader {

  public static final int BACK_CAM = 0;

  /** System property holding the text the stand-in camera sees. */
  static final String SCAN_PROPERTY = "qreader.scan";

  private final QRDataListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Runnable scan = this::deliverScan;
  private boolean running;

  private QREader(Builder builder) {
    this.listener = builder.listener;
  }

  public void initAndStart(SurfaceView surfaceView) {
    running = true;
    mainHandler.post(scan);
  }

  public void stop() {
    running = false;
    mainHandler.removeCallbacks(scan);
  }

  public void releaseAndCleanup() {
    stop();
  }

  private void deliverScan() {
    String data = System.getProperty(SCAN_PROPERTY);
    if (running && data != null && listener != null) {
      running = false;
      listener.onDetected(data);
    }
  }

  public static class Builder {
    private final QRDataListener listener;
    private int facing = BACK_CAM;
    private boolean autofocus;
    private int width;
    private int height;

    public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
      this.listener = listener;
    }

    public Builder facing(int facing) {
      this.facing = facing;
      return this;
    }

    public Builder enableAutofocus(boolean autofocus) {
      this.autofocus = autofocus;
      return this;
    }

    public Builder height(int height) {
      this.height = height;
      return this;
    }

    public Builder width(int width) {
      this.width = width;
      return this;
    }

    public QREader build() {
      return new QREader(this);
    }
  }
}
