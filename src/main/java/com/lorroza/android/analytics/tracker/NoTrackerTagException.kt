/*
 * Thrown by trackClick when the clicked view has no tag to build the event name from.
 */
package com.lorroza.android.analytics.tracker

class NoTrackerTagException : RuntimeException("Attempted to track view without tracking tag.")
