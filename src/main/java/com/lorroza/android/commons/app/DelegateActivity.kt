package com.lorroza.android.commons.app

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.commons.app.delegate.ActivityResultDelegate
import com.lorroza.android.commons.app.delegate.BackPressDelegate
import com.lorroza.android.commons.app.delegate.KeyPressDelegate
import com.lorroza.android.commons.app.delegate.LifecycleDelegate

import java.util.LinkedHashSet

/**
 * The DelegateActivity extends the AppCompatActivity and
 * dispatches to various delegates. By extending, Delegates
 * are given lifecycle information from the Activity. This
 * decouples interested classes from having a dependency
 * on the vanilla Activity lifecycle methods.
 */
abstract class DelegateActivity : AppCompatActivity() {
    // A delegate that will receive calls on back pressed
    var backPressInterceptor: BackPressDelegate? = null

    /**
     * A delegate consumer that will track the collected delegates
     */
    val activityResultDelegates: MutableSet<ActivityResultDelegate> = LinkedHashSet()

    /**
     * A delegate consumer that will track the collected delegates
     */
    val keyPressDelegates: MutableSet<KeyPressDelegate> = LinkedHashSet()

    /**
     * A delegate consumer that will track the collected delegates
     */
    val lifeCycleDelegates: MutableSet<LifecycleDelegate> = LinkedHashSet()

    /**
     * A delegate consumer that will track the collected delegates
     */
    val backPressDelegates: MutableSet<BackPressDelegate> = LinkedHashSet()

    // Lifecycle callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates run in insertion order, and a delegate added twice is called only once because
        // each set is a LinkedHashSet.
        super.onCreate(savedInstanceState)
        // Setup callbacks reach delegates after super, so they see the activity already created,
        // started or resumed.
        lifeCycleDelegates.forEach { it.onCreate(savedInstanceState) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        lifeCycleDelegates.forEach { it.onNewIntent(intent) }
    }

    override fun onStart() {
        super.onStart()
        lifeCycleDelegates.forEach { it.onStart() }
    }

    override fun onRestart() {
        super.onRestart()
        lifeCycleDelegates.forEach { it.onRestart() }
    }

    override fun onResume() {
        super.onResume()
        lifeCycleDelegates.forEach { it.onResume() }
    }

    override fun onPause() {
        // Teardown callbacks reach delegates before super, mirroring setup, so they release state
        // while the activity is still paused or stopped.
        lifeCycleDelegates.forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        lifeCycleDelegates.forEach { it.onStop() }
        super.onStop()
    }

    override fun onDestroy() {
        lifeCycleDelegates.forEach { it.onDestroy() }
        super.onDestroy()
    }

    // Key press callbacks

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        // Delegate return values are ignored; only super decides whether the key event is
        // consumed.
        keyPressDelegates.forEach { it.onKeyLongPress(keyCode, event) }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        keyPressDelegates.forEach { it.onKeyShortcut(keyCode, event) }
        return super.onKeyShortcut(keyCode, event)
    }

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        keyPressDelegates.forEach { it.onKeyMultiple(keyCode, repeatCount, event) }
        return super.onKeyMultiple(keyCode, repeatCount, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        keyPressDelegates.forEach { it.onKeyDown(keyCode, event) }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        keyPressDelegates.forEach { it.onKeyUp(keyCode, event) }
        return super.onKeyUp(keyCode, event)
    }

    override fun onBackPressed() {
        // Every back-press delegate is notified first, whether or not an interceptor is set.
        backPressDelegates.forEach { it.onBackPressed() }

        // super runs only when there is no interceptor or its call yields null; otherwise the
        // default back handling is skipped.
        backPressInterceptor?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delegates are notified after super, so fragments dispatched by super have already
        // received the result.
        activityResultDelegates.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
