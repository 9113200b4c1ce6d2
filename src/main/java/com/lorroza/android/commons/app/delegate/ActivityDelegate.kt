/*
 * Marker type shared by the activity delegate classes; it declares no members.
 */
package com.lorroza.android.commons.app.delegate

public interface ActivityDelegate
