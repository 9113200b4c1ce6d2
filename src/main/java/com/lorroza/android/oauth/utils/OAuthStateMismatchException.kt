/*
 * Exception with no message or cause; only its type identifies it.
 */
package com.lorroza.android.oauth.utils

class OAuthStateMismatchException: Exception()
