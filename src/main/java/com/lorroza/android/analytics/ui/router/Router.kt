/*
 * Router turns navigation requests into activity starts for the one AppCompatActivity injected
 * with it. Most methods get an intent from the target activity's own factory method and pass it to
 * TransitionUtils.transitionDeeper. The rest start activities directly and set the transition
 * animations, finish or relaunch the current activity, open web pages through WebViewUtils, hand
 * off to a router built by ZendeskFactory, build a back stack, or restart the whole process. Every
 * call acts on that same activity instance, so a Router is tied to the lifetime of the activity it
 * was injected with.
 */
package com.lorroza.android.analytics.ui.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.jakewharton.processphoenix.ProcessPhoenix
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ZendeskFactory
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity
import com.lorroza.android.analytics.ui.activities.OverviewActivity
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity
import com.lorroza.android.analytics.ui.activities.ProductsActivity
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity
import com.lorroza.android.analytics.ui.activities.SiteListActivity
import com.lorroza.android.analytics.ui.activities.StartupActivity
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity
import com.lorroza.android.analytics.ui.activities.WelcomeActivity
import com.lorroza.android.analytics.ui.util.TransitionUtils
import com.lorroza.android.analytics.ui.util.WebViewUtils
import javax.inject.Inject

/**
 * The router is dealing with the start of other activities
 */
class Router @Inject constructor(
        private val activity: AppCompatActivity,
        private val zendeskFactory: ZendeskFactory
) {

    /**
     * Closes the current activity via [Activity.finish].
     */
    fun closeScreen() {
        activity.finish()
    }

    /**
     * The current activity is not finished, so StartupActivity opens on top of it. Passing 0, 0 to
     * overridePendingTransition right after startActivity turns off both the enter and the exit
     * animation.
     */
    fun startStartupActivity() {
        activity.startActivity(Intent(activity, StartupActivity::class.java))
        activity.overridePendingTransition(0, 0)
    }


    fun startTrafficOverviewDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TrafficOverviewDetailsActivity.createIntent(activity))
    }

    /**
     * Works like the overload above, but forwards the metric to createIntent.
     */
    fun startTrafficOverviewDetailsScreen(metric: AggregationMetric) {
        TransitionUtils.transitionDeeper(activity, TrafficOverviewDetailsActivity.createIntent(activity, metric))
    }

    /**
     * Calling finish after startActivity takes the current screen off the back stack, so pressing
     * back on the welcome screen cannot return here.
     */
    fun startWelcomeScreen() {
        activity.startActivity(WelcomeActivity.getIntent(activity))
        activity.finish()
    }

    /**
     * Unlike startWelcomeScreen, this method does not call finish itself and leaves the transition
     * entirely to TransitionUtils.transitionWithoutAnimation.
     */
    fun startWelcomeScreenNoAnim() {
        TransitionUtils.transitionWithoutAnimation(activity, WelcomeActivity.getIntent(activity))
    }

    /**
     * Passes true to getIntent, while the no-animation variant below uses the one-argument
     * overload. The slide_in_left and drop resources replace the default window animations for
     * this start.
     */
    fun startOverviewScreen() {
        activity.startActivity(OverviewActivity.getIntent(activity, true))
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.drop)
    }

    fun startOverviewScreenNoAnim() {
        TransitionUtils.transitionWithoutAnimation(activity, OverviewActivity.getIntent(activity))
    }

    /**
     * clearBackStack goes straight to SiteListActivity's intent factory, and the Router sets no
     * intent flags of its own.
     */
    fun startSiteChooserScreen(clearBackStack: Boolean) {
        TransitionUtils.transitionDeeper(activity, SiteListActivity.getStartIntent(activity, clearBackStack))
    }

    fun startPurchaseFunnelDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, PurchaseFunnelDetailsActivity.getIntent(activity))
    }

    fun startAbandonedCartDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, AbandonedCartDetailsActivity.getIntent(activity))
    }

    fun startCommerceOverviewDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, CommerceOverviewDetailsActivity.getIntent(activity))
    }

    fun startPopularContentDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, PopularContentDetailsActivity.getIntent(activity))
    }

    /**
     * ProcessPhoenix.triggerRebirth ends the current process and launches the intent in a fresh
     * one. All in-memory state is lost, including this Router, and the app starts again from
     * StartupActivity.
     */
    fun restartApp() {
        val intent = Intent(activity, StartupActivity::class.java)
        ProcessPhoenix.triggerRebirth(activity, intent)
    }

    fun startTrafficSourcesDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TrafficSourcesDetailsActivity.getIntent(activity))
    }

    fun startDeviceTypeDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, DeviceTypeDetailsActivity.getIntent(activity))
    }

    fun startTopProductsDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TopProductsDetailsActivity.getIntent(activity))
    }

    /**
     * showTOS, showPrivacyPolicy, showThirdPartyLibraries and showGlossary all go through openUrl,
     * so each external page gets the same WebViewUtils handling.
     */
    fun showTOS() {
        openUrl(TERMS_OF_SERVICE)
    }

    fun showPrivacyPolicy() {
        openUrl(PRIVACY_POLICY)
    }

    fun showThirdPartyLibraries() {
        openUrl(THIRD_PARTY_LIBS_URL)
    }

    fun showGlossary() {
        openUrl(GLOSSARY_URL)
    }

    /**
     * This method is public, so callers can also open addresses that are not in the companion.
     */
    fun openUrl(url: String) {
        WebViewUtils.loadUrl(activity, url)
    }

    /**
     * Relaunches the current screen with the intent that originally started it, so the new
     * instance receives the same action and extras.
     */
    fun restartActivity() {
        (activity.intent)
                .run {
                    // Inside apply, `this` is the activity, so the intent has to be referenced as
                    // this@run. The activity is finished and the copy is started in the same call,
                    // and 0, 0 hides the swap from the user.
                    activity.apply {
                        finish()
                        startActivity(this@run)
                        overridePendingTransition(0, 0)
                    }
                }
    }

    fun startActivityLogDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, ActivityLogDetailsActivity.getIntent(activity))
    }

    fun startIpDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, IpDetailsActivity.getIntent(activity))
    }

    fun startProductListActivity() {
        TransitionUtils.transitionDeeper(activity, ProductsActivity.getIntent(activity))
    }

    fun startSubscribersDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, SubscribersDetailsActivity.getIntent(activity))
    }

    fun startGeographyOverviewDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, GeographyOverviewDetailsActivity.getStartIntent(activity))
    }

    fun startFormConversionsDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, FormConversionsDetailsActivity.getStartIntent(activity))

    }

    /**
     * Form conversions and button conversions share ConversionsSingleDetailsActivity. The id goes
     * to getFormIntent here and to getButtonIntent in the button variant.
     */
    fun startFormConversionsSingleDetailsActivity(id: String) {
        TransitionUtils.transitionDeeper(activity, ConversionsSingleDetailsActivity.getFormIntent(activity, id))
    }

    fun startButtonConversionsSingleDetailsActivity(id: String) {
        TransitionUtils.transitionDeeper(activity, ConversionsSingleDetailsActivity.getButtonIntent(activity, id))

    }

    fun startButtonConversionsDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, ButtonConversionsDetailsActivity.getStartIntent(activity))
    }
    
    /**
     * A new Zendesk router and configuration are built on every call, so nothing from an earlier
     * call is reused.
     */
    fun startZendeskActivity() {
        zendeskFactory.buildRouter().startZendeskLandingActivity(activity, zendeskFactory.buildConfiguration())
    }

    /**
     * The Int description is forwarded to AppFeedbackActivity's intent factory unchanged.
     */
    fun startAppFeedbackActivity(description: Int) {
        TransitionUtils.transitionDeeper(activity, AppFeedbackActivity.getStartIntent(activity, description))
    }

    /**
     * Both the flag and the anomalyDate timestamp are placed into the feedback screen's intent
     * without any checks.
     */
    fun startAnomalyFeedbackActivity(helpul: Boolean, anomalyDate: Long) {
        TransitionUtils.transitionDeeper(activity, AnomalyFeedbackActivity.getStartIntent(activity, helpul, anomalyDate))
    }

    /**
     * Unlike the landing and contact-us starts, opening an article passes only the article id and
     * builds no configuration.
     */
    fun startZendeskArticleActivity(articleId: Long) {
        zendeskFactory.buildRouter().startZendeskArticleActivity(activity, articleId)
    }

    fun startZendeskContactUsActivity() {
        zendeskFactory.buildRouter().startZendeskContactUsActivity(activity, zendeskFactory.buildConfiguration())
    }

    fun startPushSettingsActivity() {
        TransitionUtils.transitionDeeper(activity, PushSettingsActivity.getStartIntent(activity))
    }

    /**
     * The site title and identifier are forwarded in this order, and the Router does not validate
     * them.
     */
    fun startSingleSitePushSettingsActivity(siteTitle: String, siteIdentifier: String) {
        TransitionUtils.transitionDeeper(activity, SingleSitePushSettingsActivity.getStartIntent(activity, siteTitle, siteIdentifier))
    }

    fun startGoogleSearchDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, GoogleSearchDetailsActivity.getStartIntent(activity))
    }

    fun startGoogleSearchAuthActivity() {
        TransitionUtils.transitionDeeper(activity, GoogleSearchAuthActivity.getStartIntent(activity))
    }

    fun startAnomalyPromoActivity() {
        TransitionUtils.transitionDeeper(activity, TrafficAlertsPromoActivity.getStartIntent(activity))
    }

    /**
     * The timestamp selects which anomaly the details screen shows, and isPositive is passed along
     * with it.
     */
    fun startAnomalyReportDetails(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        TransitionUtils.transitionDeeper(activity, AnomalyReportDetailsActivity.getStartIntent(activity, selectedAnomalyTimestamp, isPositive))
    }

    /**
     * Starts the whole list as a synthetic back stack. The first intent ends up at the bottom and
     * the last one is shown, so back walks down the list. For example, [Overview, Details] shows
     * Details, and back returns to Overview. An empty list makes startActivities throw
     * IllegalStateException.
     */
    fun startActivityStack(intentStack: List<Intent>) {
        TaskStackBuilder.create(activity)
                .addAllIntents(intentStack)
                .startActivities()
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The market: scheme is handled by an installed store app. If no app handles it,
     * ActivityNotFoundException is caught and the same package id is opened as a web page instead.
     * A failure of that second start is not caught and propagates to the caller.
     */
    fun goToPlayStore() {
        val packageName = activity.packageName
        try {
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * fold starts from this builder and calls addNextIntent once for each intent in list order,
     * returning the same builder. For [A, B, C], A is added first and C last, which makes C the
     * top of the stack. An empty list returns the builder with nothing added.
     */
    private fun TaskStackBuilder.addAllIntents(intents: List<Intent>): TaskStackBuilder =
            intents
                    .fold(this, { builder, intent ->
                        builder.apply({ this.addNextIntent(intent) })
                    })


    /**
     * Page addresses used by the show methods above. They are private, so other code can reach
     * them only through those methods or by passing its own address to openUrl.
     */
    companion object {

        private var PRIVACY_POLICY = "http://www.sitebuilder.example/privacy/"
        private var TERMS_OF_SERVICE = "http://www.sitebuilder.example/terms-of-service/"
        private var THIRD_PARTY_LIBS_URL = "https://software-licenses.sitebuilder.example/analytics-for-android"
        private var GLOSSARY_URL = "https://support.sitebuilder.example/hc/en-us/articles/206544627-Analytics-glossary"
    }


}
