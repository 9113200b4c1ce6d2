/*
 * Wraps a string in a SpannableString carrying one strikethrough span over its whole length, so it
 * draws crossed out; an empty input gets a zero-length span.
 */
package com.lorroza.android.analytics.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import javax.inject.Inject

class StrikeThroughTextFormatter @Inject constructor() {
    fun createStrikeThroughString(input: String): CharSequence {
        val spannableString = SpannableString(input)
        spannableString.setSpan(StrikethroughSpan(), 0, input.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
