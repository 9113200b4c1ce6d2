// Stand-in for the network-stats library's handler (com.flipkart.okhttpstats.handler.
// PersistentStatsHandler), which is not served here: hands each call's stats, with the active
// network at that moment, to the registered listeners.
package com.flipkart.okhttpstats.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.flipkart.okhttpstats.model.RequestStats;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PersistentStatsHandler {

  private final ConnectivityManager connectivityManager;
  private final Set<OnResponseListener> listeners = new CopyOnWriteArraySet<>();

  public PersistentStatsHandler(Context context) {
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public void addListener(OnResponseListener listener) {
    listeners.add(listener);
  }

  public void onResponseReceived(RequestStats stats) {
    NetworkInfo networkInfo = activeNetwork();
    for (OnResponseListener listener : listeners) {
      listener.onResponseSuccess(networkInfo, stats);
    }
  }

  public void onHttpExchangeError(RequestStats stats, Exception e) {
    NetworkInfo networkInfo = activeNetwork();
    for (OnResponseListener listener : listeners) {
      listener.onResponseError(networkInfo, stats, e);
    }
  }

  private NetworkInfo activeNetwork() {
    return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
  }
}
