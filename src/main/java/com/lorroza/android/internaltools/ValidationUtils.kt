/*
 * Parses a string into a java.net.URL, returning null instead of throwing when the string is
 * malformed.
 */
package com.lorroza.android.internaltools

import java.net.MalformedURLException
import java.net.URL

class ValidationUtils {
    companion object {
        @JvmStatic
        fun validateAndConvertToURL(url: String): URL? {
            return try {
                URL(url)
            } catch (ex: MalformedURLException) {
                null
            }
        }
    }
}
