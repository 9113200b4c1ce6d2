/*
 * Lets a TextView apply one of the AvailableTypeface fonts by delegating to TypefaceUtils.
 */
package com.lorroza.android.analytics.ui.extensions

import android.widget.TextView
import com.lorroza.android.ui.typeface.util.AvailableTypeface
import com.lorroza.android.ui.typeface.util.TypefaceUtils

fun TextView.applyTypeface(typeface: AvailableTypeface) {
    TypefaceUtils.applyTypefaceToTextView(this, typeface)
}
