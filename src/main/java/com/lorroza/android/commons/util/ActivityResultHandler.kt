/*
 * Pairs a request-code check with result handling, each answering with a Boolean.
 */
package com.lorroza.android.commons.util

import android.content.Intent

interface ActivityResultHandler {

  fun canHandleActivityResult(requestCode: Int): Boolean

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
