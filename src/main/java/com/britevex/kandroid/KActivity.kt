/*
 * Adds Activity helpers for short and long toasts from text or a string resource, a typed view
 * lookup, starting an activity picked by class for a result, and pinning or releasing screen
 * orientation. The two orientation helpers work as a pair through requestedOrientation: locking
 * pins the current orientation family, and unlocking hands control back to the sensor.
 */
package com.britevex.kandroid

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * The cast to T is unchecked, so a view of another type, or no view for the id, fails at the cast.
 */
@Deprecated("Use findViewById() instead", ReplaceWith("findViewById()"))
inline fun <reified T : View> Activity.find(@IdRes id: Int): T = findViewById<View>(id) as T

inline fun Activity.toast(text: CharSequence) =
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()!!

inline fun Activity.longToast(text: CharSequence) =
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()!!

inline fun Activity.toast(@StringRes resId: Int) =
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()!!

inline fun Activity.longToast(@StringRes resId: Int) =
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()!!

/**
 * T picks the target class, and a null action leaves the intent without one.
 */
inline fun <reified T : Any> Activity.startActivityForResult(requestCode: Int,
                                                             options: Bundle? = null, action: String? = null) =
        startActivityForResult(Intent(this, T::class.java).setAction(action), requestCode, options)

fun Activity.lockCurrentScreenOrientation() {
    // Any orientation other than landscape, including an undefined one, locks to portrait; in both
    // cases the sensor can still flip the screen 180 degrees within the chosen family.
    this.requestedOrientation =
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Activity.unlockScreenOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}
