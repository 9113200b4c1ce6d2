package com.lorroza.android.analytics.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.analytics.AnalyticsApplication
import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.ui.router.Router

import javax.inject.Inject

class StartupActivity : AppCompatActivity() {

    @Inject
    lateinit var authStore: AuthStore
    @Inject
    lateinit var logOutHelper: LogOutHelper
    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before routing, since all three fields are lateinit.
        ComponentBuilder.buildActivityComponent(this, (applicationContext as AnalyticsApplication)).inject(this)
        startNextActivity()
    }

    private fun startNextActivity() {
        // The order matters. A missing account id is checked first, and the identifier check only
        // applies once an account id exists.
        if (authStore.getCurrentAuthId().accountId == null) {
            // if there is no account id, we need to log in and pick a site
            logOutHelper.logOut()
            router.startWelcomeScreenNoAnim()
        } else if (authStore.getCurrentAuthId().identifier == null) {
            // if there is no identifier successfully chosen yet, we need to pick a site
            router.startSiteChooserScreen(true)
        } else {
            // else we are ready to go!
            router.startOverviewScreenNoAnim()
        }
        // This runs after every branch, so the startup screen never stays behind the screen it
        // opened.
        router.closeScreen()
    }

}
