// Stand-in for the network-stats library's per-call record (com.flipkart.okhttpstats.model.
// RequestStats), which is not served here.
package com.flipkart.okhttpstats.model;

import java.net.URL;

public class RequestStats {
  public URL url;
  public String methodType;
  public long requestSize;
  public long responseSize;
  /** 0 when no response came. */
  public int statusCode;
  public long startTime;
  public long endTime;
}
