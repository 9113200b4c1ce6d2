/*
 * Callback that receives each network event as a JSON object.
 */
package com.lorroza.android.squarespaceapi.interceptors;

import org.json.JSONObject;

public interface NetworkEventTrackerBridge {
    void onNetworkEvent(JSONObject event);
}
