package com.lorroza.android.analytics.extensions

import android.text.TextUtils
import okhttp3.HttpUrl

/**
 * Zero counts as positive, as in FormatUtils.isPositive.
 */
fun Float.isPositive(): Boolean = this >= 0

/**
 * An HTML link to this URL showing the given text; a URL that failed to parse leaves the text
 * alone.
 */
fun HttpUrl?.asHyperlink(text: String): String {
    val encodedText = TextUtils.htmlEncode(text)
    return if (this == null) encodedText else "<a href=\"${TextUtils.htmlEncode(toString())}\">$encodedText</a>"
}
