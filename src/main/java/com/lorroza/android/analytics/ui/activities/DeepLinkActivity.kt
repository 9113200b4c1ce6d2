/*
 * Screen that receives a site id and a list of intents for a deep link, then hands control to an
 * injected presenter. It sets no layout of its own. The presenter gets this activity as its view
 * and is activated in onCreate, then deactivated in onDestroy, so the presenter's lifetime matches
 * the activity's.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.DeepLinkPresenter
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class DeepLinkActivity : BaseActivity(), BaseView {

    companion object {
        const val INTENT_STACK = "intentStack"
        const val WEBSITE_ID = "websiteId"
        private val LOG = Logger(DeepLinkActivity::class)

        /**
         * The list is copied into an ArrayList because the Parcelable list extra takes that type;
         * an empty list still produces the extra.
         */
        fun createIntent(context: Context, siteID: String, linkingIntents: List<Intent>): Intent {
            return Intent(context, DeepLinkActivity::class.java)
                    .putParcelableArrayListExtra(INTENT_STACK, ArrayList(linkingIntents))
                    .putExtra(WEBSITE_ID, siteID)
        }
    }

    @Inject lateinit var presenter: DeepLinkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is lateinit, so it must be injected by this point; reading it earlier
        // throws.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.deactivate()
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.deep_link_event_name)
}
