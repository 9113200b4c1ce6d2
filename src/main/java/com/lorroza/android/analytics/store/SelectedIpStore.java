/*
 * Remembers one selected IP string in preferences under a fixed key. setSelectedIp overwrites it
 * and getIp reads it back through the accessor, and the format is not checked here.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;

public class SelectedIpStore {

    private static final String IP = "ip";

    private final PreferenceAccessor preferenceAccessor;

    public SelectedIpStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public void setSelectedIp(final String ip) {
        preferenceAccessor.set(IP, ip);
    }

    public String getIp() {
        return preferenceAccessor.getString(IP);
    }
}
