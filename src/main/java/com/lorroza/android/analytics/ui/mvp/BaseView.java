package com.lorroza.android.analytics.ui.mvp;

/**
 * Marker type; ScopedPresenter limits its view parameter to this type.
 */
public interface BaseView {

    // define required actions...in this layer, the view, in the mvp pattern
}
