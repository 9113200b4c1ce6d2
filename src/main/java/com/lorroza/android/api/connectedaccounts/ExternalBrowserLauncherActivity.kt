package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.util.Logger

class ExternalBrowserLauncherActivity : AppCompatActivity() {

    companion object {
        private const val REQUEST_CODE = 10001
        private val LOG = Logger(ExternalBrowserLauncherActivity::class)
        /**
         * The key is prefixed with the class name so it cannot clash with other extras in the same
         * Intent or Bundle.
         */
        private val INTENT_KEY_LAUNCH_URL = ExternalBrowserLauncherActivity::class.java.name + ".launchUrl"

        /**
         * Launches the activity for result. Make sure you check the request code in your
         * activity's result callback
         *
         * @param activity the calling activity
         * @param urlToLaunch the url to launch in custom tabs
         */
        @JvmStatic
        fun launchActivityForResult(
            activity: Activity,
            urlToLaunch: String
        ) {
            val intent = Intent(activity, ExternalBrowserLauncherActivity::class.java)
            intent.putExtra(INTENT_KEY_LAUNCH_URL, urlToLaunch)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Helper method to differentiate between User Auth request code
         * and one that was thrown from an [ExternalBrowserLauncherActivity]
         *
         * @param requestCode The result request code to check
         * @return boolean indicating whether or not the result came from an [ExternalBrowserLauncherActivity]
         */
        @JvmStatic
        fun doesRequestCodeBelongToActivity(requestCode: Int): Boolean {
            // The request code is fixed, so callers must not reuse 10001 for their own requests.
            return requestCode == REQUEST_CODE
        }
    }

    private val customTabAccountsHelper = CustomTabActivityHelper()
    private lateinit var launchUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LOG.info { "launching url in an external browser" }

        // Saved state is preferred over the launch intent, so a recreated activity loads the same
        // URL again.
        launchUrl = savedInstanceState?.getString(INTENT_KEY_LAUNCH_URL) ?: intent.getStringExtra(INTENT_KEY_LAUNCH_URL)
        customTabAccountsHelper.loadUri(this, Uri.parse(launchUrl), true)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putString(INTENT_KEY_LAUNCH_URL, launchUrl)
        super.onSaveInstanceState(outState)
    }

    /**
     * A redirect delivered to this running instance ends the flow. Its Intent becomes the result
     * data the caller receives with RESULT_OK.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finishWithResult(
            resultCode = Activity.RESULT_OK,
            intent = intent
        )
    }
}
