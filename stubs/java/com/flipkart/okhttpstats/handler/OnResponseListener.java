// Stand-in for the network-stats library's listener (com.flipkart.okhttpstats.handler.
// OnResponseListener), which is not served here: told of each call, with the active network.
package com.flipkart.okhttpstats.handler;

import android.net.NetworkInfo;

import com.flipkart.okhttpstats.model.RequestStats;

public interface OnResponseListener {

  /** A response came back, whatever its status. */
  void onResponseSuccess(NetworkInfo networkInfo, RequestStats requestStats);

  /** The call failed without a response. */
  void onResponseError(NetworkInfo networkInfo, RequestStats requestStats, Exception exception);
}
