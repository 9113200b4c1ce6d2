package com.lorroza.android.commons.browser

/**
 * Callback for when the service is connected.
 */
public interface ConnectionCallback {

    public fun onCustomTabsConnected()
    public fun onCustomTabsDisconnected()
    /**
     * Also called directly, with no connection, when custom tabs are unavailable.
     */
    public fun onCustomTabsReadyToLoad()
}
