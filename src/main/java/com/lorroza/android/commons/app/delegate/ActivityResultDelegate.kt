package com.lorroza.android.commons.app.delegate

import android.content.Intent

/**
 * Activity delegate implementation
 */
public abstract class ActivityResultDelegate : ActivityDelegate {

    /**
     * The default ignores results, so subclasses override only when they consume one.
     */
    public open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // default do nothing
    }
}
