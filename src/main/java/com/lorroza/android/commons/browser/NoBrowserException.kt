/*
 * Created and logged when no activity can open the fallback view intent.
 */
package com.lorroza.android.commons.browser

public class NoBrowserException : Exception()
