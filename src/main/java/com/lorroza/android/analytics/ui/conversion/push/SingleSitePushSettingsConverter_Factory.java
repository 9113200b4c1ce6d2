/*
 * Dagger factory for SingleSitePushSettingsConverter with no injected dependencies. create()
 * always returns the one static INSTANCE, because the factory holds no state. get() and
 * newInstance() construct a new converter on every call.
 */
package com.lorroza.android.analytics.ui.conversion.push;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SingleSitePushSettingsConverter_Factory implements Factory<SingleSitePushSettingsConverter> {

    private static final SingleSitePushSettingsConverter_Factory INSTANCE = new SingleSitePushSettingsConverter_Factory();

    @Override
    public SingleSitePushSettingsConverter get() {
        return new SingleSitePushSettingsConverter();
    }

    public static SingleSitePushSettingsConverter_Factory create() {
        return INSTANCE;
    }

    public static SingleSitePushSettingsConverter newInstance() {
        return new SingleSitePushSettingsConverter();
    }
}
