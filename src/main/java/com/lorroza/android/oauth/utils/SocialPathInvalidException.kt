/*
 * Exception whose message is the given path, which may be null.
 */
package com.lorroza.android.oauth.utils

data class SocialPathInvalidException(
    private val path: String?
) : Exception(path)
