/*
 * Common base for this app's screens. On creation it injects the subclass through its activity
 * component and then may switch to a dark theme. It logs a view event on each resume and plays an
 * upward transition when finishing. Subclasses supply the injection and the screen name, and that
 * name also prefixes click events.
 */
package com.lorroza.android.analytics.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.analytics.AnalyticsApplication
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.util.TransitionUtils
import com.lorroza.android.tracker.Tracker
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set only by the subclass's inject call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var generalDataStore: GeneralDataStore
    /**
     * Built lazily on first access, normally from injectMe; it needs applicationContext to be an
     * AnalyticsApplication, or the cast throws.
     */
    val component: ActivityComponent by lazy {
        ComponentBuilder.buildActivityComponent(this, applicationContext as AnalyticsApplication)
    }

    /**
     * Subclasses can override this to false so the dark theme is never applied.
     */
    protected open val supportsDarkTheme = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before configureTheme, which reads generalDataStore.
        injectMe()
        configureTheme()
    }

    private fun injectMe() {
        inject(component)
    }

    private fun configureTheme() {
        if (supportsDarkTheme) {
            if (generalDataStore.getDarkThemeEnabled()) {
                setTheme(com.lorroza.android.analytics.R.style.AppThemeMaterialDark)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to a screen logs another view event.
        trackView(getEventScreenName())
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the transition applies to the closing activity.
        TransitionUtils.transitionUp(this)
    }

    /**
     * Call this once the layout exists; views tagged later, or given listeners first, are not
     * tracked.
     */
    protected fun initClickTracking(rootView: View) {
        TrackerUiUtil.addTrackerToViews(rootView)
    }

    protected abstract fun inject(activityComponent: ActivityComponent)
    abstract fun getEventScreenName(): String

    protected fun trackView(name: String) {
        Tracker.track(TrackerHelper.buildViewEvent(name))
    }
}
