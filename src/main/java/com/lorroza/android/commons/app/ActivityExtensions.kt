/*
 * Sets the result, adding the intent only when it is non-null, then finishes the activity.
 */
package com.lorroza.android.commons.app

import android.app.Activity
import android.content.Intent

fun Activity.finishWithResult(resultCode: Int, intent: Intent? = null) {
    intent?.let {
        setResult(resultCode, intent)
    } ?: setResult(resultCode)
    finish()
}
