/*
 * A single call through which a toolbar's title text is set, implemented by both toolbar view
 * types.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface ToolbarInterface {

    void renderTitle(String title);
}
