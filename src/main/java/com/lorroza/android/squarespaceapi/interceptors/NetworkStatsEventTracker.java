/*
 * Builds an okhttp-stats network interceptor whose per-request statistics are turned into flat
 * JSON events and passed to a NetworkEventTrackerBridge. The stats handler notifies an anonymous
 * listener on success or error. That listener skips event-recording calls, caches the carrier name
 * in a static field, builds a NetworkEvent from the network info and request stats, and forwards
 * its JSON. NetworkEvent derives site id, id-free endpoint, duration, connection and radio type
 * from the raw stats.
 */
package com.lorroza.android.squarespaceapi.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.flipkart.okhttpstats.NetworkInterceptor;
import com.flipkart.okhttpstats.handler.OnResponseListener;
import com.flipkart.okhttpstats.handler.PersistentStatsHandler;
import com.flipkart.okhttpstats.interpreter.DefaultInterpreter;
import com.flipkart.okhttpstats.model.RequestStats;
import com.flipkart.okhttpstats.reporter.NetworkEventReporterImpl;
import com.lorroza.android.commons.util.Logger;

import java.net.MalformedURLException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkStatsEventTracker {
    private static final Logger LOG = new Logger(NetworkStatsEventTracker.class.getSimpleName());
    private static final String SQUARESPACE_DOMAIN = "lorroza.com";
    /**
     * Static and shared by all listeners. It is filled on the first tracked response and kept
     * afterwards unless it comes back empty, in which case it is looked up again next time.
     */
    private static String carrierName;

    /**
     * Wires the parts in order: the interpreter reports to the reporter, which feeds the handler
     * whose listener builds events. Each call creates a fresh PersistentStatsHandler, so two calls
     * give two separate pipelines.
     */
    public static NetworkInterceptor buildNetworkStatsInterceptor(Context context, NetworkEventTrackerBridge eventBridge) {
        PersistentStatsHandler statsHandler = new PersistentStatsHandler(context);
        statsHandler.addListener(getStatsResponseListener(context, eventBridge));
        NetworkEventReporterImpl eventReporter = new NetworkEventReporterImpl(statsHandler);
        DefaultInterpreter interpreter = new DefaultInterpreter(eventReporter);
        return new NetworkInterceptor.Builder()
                .setNetworkInterpreter(interpreter)
                .setEnabled(true)
                .build();
    }

    @NonNull
    private static OnResponseListener getStatsResponseListener(final Context context, final NetworkEventTrackerBridge networkEventTrackerBridge) {
        return new OnResponseListener() {

            @Override
            public void onResponseSuccess(NetworkInfo networkInfo, RequestStats requestStats) {
                // Success passes no exception, so the event carries no error field.
                trackResponseEvent(networkInfo, requestStats, null, true);
            }

            @Override
            public void onResponseError(NetworkInfo networkInfo, RequestStats requestStats, Exception exception) {
                trackResponseEvent(networkInfo, requestStats, exception, false);
            }

            private void trackResponseEvent(NetworkInfo networkInfo, RequestStats requestStats, Exception exception, boolean success) {
                // Any exception while building or sending the event is logged and swallowed, so
                // stats collection never throws out of the callback.
                try {
                    // The tracker's own calls are not tracked.
                    if (isATrackerCall(requestStats)) {
                        return;
                    }
                    // The lookup runs while the cached name is null or empty; once the operator
                    // name is non-empty it is reused for every later event.
                    if (carrierName == null || carrierName.isEmpty()) {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        carrierName = telephonyManager.getNetworkOperatorName();
                    }
                    NetworkEvent networkEvent = new NetworkEvent(carrierName, networkInfo, requestStats, exception, success);
                    networkEventTrackerBridge.onNetworkEvent(networkEvent.getEventJSONObject());
                } catch (Exception e) {
                    LOG.error("Error collecting network stats", e);
                }
            }

            private boolean isATrackerCall(RequestStats requestStats){
                // Matches by path suffix only, so these paths are skipped on any host.
                return  requestStats.url.getPath().endsWith("/api/2/events/RecordEvent") ||
                        requestStats.url.getPath().endsWith("/api/2/events/RecordEvents");
            }
        };
    }

    private static class NetworkEvent {

        private static final String ID_STUB = "{objectid}";
        /**
         * Matches any run of 24 hex digits, case-insensitive, wherever it occurs in the path.
         */
        private static final Pattern PATH_ID_STRIP_PATTERN = Pattern.compile("([a-f0-9]){24}", Pattern.CASE_INSENSITIVE);

        // The subdomain belonging to a Squarespace site.
        private String siteId;

        // The HTTP method type (e.g. GET, POST, PUT, etc).
        private String methodType;

        // The path of the request.
        private String path;

        // The path with 24-character hex ids replaced by {objectid}.
        private String endpoint;

        // The size of the request in bytes.
        private long requestSize;

        // The size of the response in bytes.
        private long responseSize;

        // The HTTP status code of the response.
        private Integer statusCode;

        // The duration of the request.
        private Long duration;

        // The connection type of the network; "wifi", "wwan", or "offline".
        private String connectionType;

        // The carrier used, if the connectionType is "wwan".
        private String cellularProvider;

        // The network type used, if the connectionType is "wwan"; "2g", "3g", or "4g".
        private String radioType;

        // The error message, if the request has failed.
        private String error;

        /**
         * True when the event came from onResponseSuccess, false when it came from
         * onResponseError.
         */
        private boolean success;

        private NetworkEvent(String cellularProvider, NetworkInfo networkInfo, RequestStats requestStats, Exception exception, boolean success) throws MalformedURLException {
            this.success = success;
            this.siteId = getSquarespaceSubDomain(requestStats.url.getHost());
            this.methodType = requestStats.methodType;
            this.path = requestStats.url.getPath();
            this.endpoint = buildEndpointFromPath(this.path);
            this.requestSize = requestStats.requestSize;
            this.responseSize = requestStats.responseSize;
            // A status code of 0 is treated as no response and stored as null, which keeps it out
            // of the JSON.
            this.statusCode = requestStats.statusCode == 0 ? null : requestStats.statusCode;
            // Duration is endTime minus startTime only when a start time was recorded, e.g. start
            // 1000 and end 1250 give 250; otherwise it is null.
            this.duration = requestStats.startTime > 0 ? requestStats.endTime - requestStats.startTime : null;
            // populate connectionType
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    this.connectionType = "wifi";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    this.connectionType = "wwan";
                    // Carrier and radio type are set only for mobile connections, so they stay
                    // null for Wi-Fi and offline.
                    this.cellularProvider = cellularProvider;
                    this.radioType = getNetworkType(networkInfo.getSubtype());
                } else {
                    this.connectionType = null;
                }
            } else {
                this.connectionType = "offline";
            }

            if (exception != null) {
                this.error = exception.getMessage();
            }
        }

        private String buildEndpointFromPath(String path) {
            // For example, "/items/5f1a2b3c4d5e6f7a8b9c0d1e/comments" becomes
            // "/items/{objectid}/comments", grouping requests for different objects under one
            // endpoint.
            return PATH_ID_STRIP_PATTERN.matcher(path).replaceAll(ID_STUB);
        }

        /**
         * Returns the host text before the last occurrence of SQUARESPACE_DOMAIN, minus the
         * separating dot: "shop.lorroza.com" gives index 5 and returns "shop". A host equal to the
         * domain (index 0), or one without it, returns null.
         */
        private static String getSquarespaceSubDomain(String host) {
            if (host != null && host.contains(SQUARESPACE_DOMAIN)) {
                int squarespaceDomainIndex = host.lastIndexOf(SQUARESPACE_DOMAIN);
                if (squarespaceDomainIndex > 0) {
                    return host.substring(0, squarespaceDomainIndex - 1);
                }
            }
            return null;
        }

        private JSONObject getEventJSONObject() throws JSONException {
            JSONObject eventJSON = new JSONObject();
            // Android's JSONObject.put removes the name when the value is null, so null fields
            // such as statusCode, duration or error are omitted rather than written as JSON null.
            eventJSON.put("siteId", this.siteId);
            eventJSON.put("methodType", this.methodType);
            eventJSON.put("path", this.path);
            eventJSON.put("endpoint", this.endpoint);
            eventJSON.put("requestSize", this.requestSize);
            eventJSON.put("responseSize", this.responseSize);
            eventJSON.put("statusCode", this.statusCode);
            eventJSON.put("duration", this.duration);
            eventJSON.put("connectionType", this.connectionType);
            eventJSON.put("error", this.error);
            eventJSON.put("cellularProvider", this.cellularProvider);
            eventJSON.put("radioType", this.radioType);
            eventJSON.put("success", this.success);
            return eventJSON;
        }

        /**
         * Determines the current network type based on the subtype (taken from android.telephony.TelephonyManager).
         * @param networkType The network subtype.
         * @return The friendly network type, or null if unknown.
         */
        private static String getNetworkType(int networkType) {
            // Subtypes not listed here fall to default and yield null, so radioType is then left
            // out of the event.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return null;
            }
        }
    }
}
