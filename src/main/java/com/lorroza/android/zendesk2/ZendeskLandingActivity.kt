/*
 * Shows a landing screen with three entries (knowledge base, contact form and ticket list), and
 * each entry hands off to ZendeskRouter. The configuration arrives only through the Intent built
 * by getIntent and is read in onCreate. The lateinit field is assigned before setClickListeners
 * runs, so no click can reach it while it is still unset.
 */
package com.lorroza.android.zendesk2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class ZendeskLandingActivity : AppCompatActivity() {

    private lateinit var zendeskConfiguration: ZendeskConfiguration
    private val zendeskRouter = ZendeskRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_zendesk2_activity_zendesk_landing)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the activity is launched without this extra, getSerializableExtra returns null and
        // the cast to the non-null type throws, so launches must go through getIntent.
        zendeskConfiguration =
            intent.getSerializableExtra(EXTRA_ZENDESK_CONFIGURATION) as ZendeskConfiguration
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<LinearLayout>(R.id.zendeskKnowledgebase).setOnClickListener {
            zendeskRouter.startZendeskKnowledgeBaseActivity(this, zendeskConfiguration.tags)
        }

        findViewById<LinearLayout>(R.id.zendeskContactUs).setOnClickListener {
            zendeskRouter.startZendeskContactUsActivity(this, zendeskConfiguration)
        }

        findViewById<LinearLayout>(R.id.zendeskMyTickets).setOnClickListener {
            zendeskRouter.startZendeskRequestListActivity(this)
        }
    }

    /**
     * Up closes this screen and returns to whatever screen started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_ZENDESK_CONFIGURATION = "keyZendeskConfig"

        @JvmStatic
        internal fun getIntent(context: Context, configuration: ZendeskConfiguration): Intent {
            val intent = Intent(context, ZendeskLandingActivity::class.java)
            intent.putExtra(EXTRA_ZENDESK_CONFIGURATION, configuration)
            return intent
        }
    }
}
