/*
 * Wraps this string as HTML anchor text linking to url.
 */
package com.lorroza.android.analytics.ui.extensions

import okhttp3.HttpUrl

fun String.asHyperlink(url: HttpUrl) = "<a href='$url'>$this</a>"
