/*
 * Logged for its stack trace whenever the custom-tabs fallback runs.
 */
package com.lorroza.android.commons.browser

public class NoCustomTabsException : Exception()
