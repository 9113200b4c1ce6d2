package com.lorroza.android.commons.app.delegate

import android.view.KeyEvent

/**
 * This is merely shorthand. A delegate pattern extracting out the boilerplate for using key source events.
 * Generally this will be invoked at great speeds. This class is not recommended to be used for expensive work.
 */
public abstract class KeyPressDelegate : ActivityDelegate {

    /**
     * Do only cheap/lightweight.
     */
    public open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // False means the event was not consumed, matching the Activity key callbacks.
        return false
    }

    public open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    public open fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Same contract as onKeyDown: return true only when the event was consumed.
     */
    public open fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        return false
    }

    public open fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
