/*
 * Receives connectivity broadcasts and reports only changes of state to the app tracker. It keeps
 * the last known connection state, seeded by the constructor, and compares each broadcast's
 * NetworkInfo against it. On a switch to connected it also asks the Marshall to reload unsent
 * events from the database.
 */
package com.lorroza.android.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.business.Marshall;

class NetworkStateReceiver extends BroadcastReceiver {

  private static final Logger LOG = new Logger(NetworkStateReceiver.class);
  private final AppEventTracker tracker;
  private final Marshall marshall;
  private boolean isConnected;

  NetworkStateReceiver(AppEventTracker tracker, Marshall marshall, boolean isConnected) {
    this.tracker = tracker;
    this.marshall = marshall;
    this.isConnected = isConnected;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean isConnectedUpdate = false;

    // Broadcasts without extras are ignored and leave the stored state unchanged.
    if (intent.getExtras() != null) {
      NetworkInfo ni = (NetworkInfo)intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);

      // Any state other than CONNECTED, such as CONNECTING, counts as disconnected.
      if(ni.getState() == NetworkInfo.State.CONNECTED) {
        isConnectedUpdate = true;
      }

      // Repeated broadcasts with the same state do nothing.
      if(isConnectedUpdate != isConnected) {
        if(isConnectedUpdate) {
          isConnected = true;
          tracker.connected();
          // Flushes stored events as soon as the network returns instead of waiting for the
          // scheduler's next run.
          marshall.loadQueueFromDatabase();
          LOG.debug("Connectivity changed to connected");
        } else {
          isConnected = false;
          tracker.disconnected();
          LOG.debug("Connectivity changed to disconnected");
        }
      }
    }
  }
}
