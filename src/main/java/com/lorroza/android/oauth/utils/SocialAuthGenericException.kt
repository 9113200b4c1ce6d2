/*
 * Social login error with a message and an optional cause, both passed to Exception.
 */
package com.lorroza.android.oauth.utils

data class SocialAuthGenericException(
  val error: String,
  private val exception: Exception? = null
) : Exception(error, exception)
