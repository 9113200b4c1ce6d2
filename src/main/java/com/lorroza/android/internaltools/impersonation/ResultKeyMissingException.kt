package com.lorroza.android.internaltools.impersonation

/**
 * Thrown when no valid result key extra was passed into the intent
 * used to start [QRScanActivity]
 */
internal class ResultKeyMissingException : Exception()
