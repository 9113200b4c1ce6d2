package com.lorroza.android.commons.app.delegate

/**
 * Activity delegate implementation
 */
public abstract class BackPressDelegate : ActivityDelegate {

    /**
     * The default ignores the press; override to react to back navigation.
     */
    public open fun onBackPressed() {
        // default do nothing
    }
}
