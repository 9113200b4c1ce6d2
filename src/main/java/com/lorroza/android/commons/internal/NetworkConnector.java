package com.lorroza.android.commons.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device currently has a connected network.
 */
public class NetworkConnector {

  private final ConnectivityManager connectivityManager;

  public NetworkConnector(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  /**
   * False when there is no active network or it is still connecting.
   */
  public boolean isConnected() {
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }
}
