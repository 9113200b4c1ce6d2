package com.lorroza.android.squarespaceapi

/**
 * State exception that should not happen if the API is behaving correctly
 */
class SquarespaceApiException(cause: Throwable): RuntimeException(cause)
