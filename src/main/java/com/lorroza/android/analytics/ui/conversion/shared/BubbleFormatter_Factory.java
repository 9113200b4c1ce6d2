package com.lorroza.android.analytics.ui.conversion.shared;

import dagger.internal.Factory;

/**
 * Dagger factory with no dependencies, backed by a single static instance.
 */
@SuppressWarnings("unchecked")
public final class BubbleFormatter_Factory implements Factory<BubbleFormatter> {

    private static final BubbleFormatter_Factory INSTANCE = new BubbleFormatter_Factory();

    @Override
    public BubbleFormatter get() {
        // A new formatter is returned on every call.
        return new BubbleFormatter();
    }

    public static BubbleFormatter_Factory create() {
        return INSTANCE;
    }

    public static BubbleFormatter newInstance() {
        return new BubbleFormatter();
    }
}
