/*
 * Signals that a connected custom-tabs client produced no new session.
 */
package com.lorroza.android.commons.browser

public class ClientMissingException : Exception()
