/*
 * Dagger factory for PushSettingsConverter, which needs no dependencies. get() and newInstance()
 * each build a new converter, while create() always returns the single shared factory held in
 * INSTANCE.
 */
package com.lorroza.android.analytics.ui.conversion.push;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class PushSettingsConverter_Factory implements Factory<PushSettingsConverter> {

    private static final PushSettingsConverter_Factory INSTANCE = new PushSettingsConverter_Factory();

    @Override
    public PushSettingsConverter get() {
        return new PushSettingsConverter();
    }

    public static PushSettingsConverter_Factory create() {
        return INSTANCE;
    }

    public static PushSettingsConverter newInstance() {
        return new PushSettingsConverter();
    }
}
