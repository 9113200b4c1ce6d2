package com.lorroza.android.commons.app.delegate

import android.content.Intent
import android.os.Bundle

/**
 * Activity delegate implementation receiving the lifecycle callbacks of a DelegateActivity.
 */
public abstract class LifecycleDelegate : ActivityDelegate {

    /**
     * Every default does nothing, so subclasses override only the callbacks they need.
     */
    public open fun onCreate(savedInstanceState: Bundle?) {
        // default do nothing
    }

    public open fun onNewIntent(intent: Intent?) {
    }

    public open fun onStart() {
    }

    public open fun onRestart() {
    }

    public open fun onResume() {
    }

    public open fun onPause() {
    }

    public open fun onStop() {
    }

    public open fun onDestroy() {
    }
}
