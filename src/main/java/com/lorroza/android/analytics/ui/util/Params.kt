/*
 * Copies every extra of the activity's launching intent into a read-only map keyed by extra name,
 * using an empty map when the intent has no extras.
 */
package com.lorroza.android.analytics.ui.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Params(activity: AppCompatActivity) {
    val values: Map<String, Any?>

    init {
        val extras: Bundle? = activity.intent.extras
        val keys: Set<String>? = extras?.keySet()

        values = if (extras != null && keys != null) {
            keys.associate { it to activity.intent.extras!!.get(it) }
        } else {
            mapOf()
        }
    }
}
