/*
 * Turns a traffic-anomaly push message's data map into typed values and localized notification
 * texts. Each property is lazy, so a missing key (via !!) or a bad value throws only when that
 * property is first read, and the result is cached after that.
 */
package com.lorroza.android.analytics.push.anomaly

import android.content.Context
import com.google.gson.Gson
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.pushmessaging.PushMessage

class TrafficAnomalyPushMessage(pushMessage: PushMessage, val context: Context, val gson: Gson) {

    internal val titleTextKey : String by lazy { pushMessage.data["title_loc_key"]!! }
    /**
     * Parsed from a JSON string array and read only by the domain title, so other title keys never
     * need title_loc_args.
     */
    internal val titleTextArguments : List<String> by lazy { gson.fromJson(pushMessage.data["title_loc_args"]!!, Array<String>::class.java).asList() }
    internal val bodyTextKey : String by lazy { pushMessage.data["body_loc_key"]!! }
    internal val bodyTextArguments : List<String> by lazy { gson.fromJson(pushMessage.data["body_loc_args"]!!, Array<String>::class.java).asList() }

    val websiteId: String by lazy { pushMessage.data["website_id"]!! }
    val granularity : Granularity by lazy { Granularity.fromString(pushMessage.data["granularity"]!!) }
    /**
     * A non-numeric value makes toLong throw NumberFormatException on first read.
     */
    val eventDate : Long by lazy { pushMessage.data["event_date_millis"]!!.toLong() }
    val titleText : String by lazy {
        // For the domain key, an empty title argument array makes index 0 throw; any unrecognised
        // key gets the no-domain title.
        when(titleTextKey) {
            "pushNotifications.visits.high.title.noDomain" -> { context.getString(R.string.push_notification_traffic_alert_high_no_domain_title) }
            "pushNotifications.visits.high.title.domain" -> { context.getString(R.string.push_notification_traffic_alert_high_domain_title, titleTextArguments[0]) }
            else -> context.getString(R.string.push_notification_traffic_alert_high_no_domain_title)
        }
    }
    val bodyText : String by lazy {
        // Fall back onto a default body for any other body key
        if(bodyTextKey == "pushNotifications.visits.high.body") {
            // Only this branch parses body_loc_args, and it needs at least one element.
            context.getString(R.string.push_notification_traffic_alert_high_body, bodyTextArguments[0])
        } else {
            context.getString(R.string.push_notification_traffic_alert_high_body_default)
        }
    }
}
