package com.lorroza.android.analytics.business

import android.content.Context
import com.lorroza.android.analytics.BuildConfig
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.zendesk2.ZendeskClientConfig
import com.lorroza.android.zendesk2.ZendeskConfiguration
import com.lorroza.android.zendesk2.ZendeskRouter
import com.lorroza.android.zendesk2.ZendeskSessionInitializer
import com.lorroza.android.zendesk2.ZendeskUserConfig
import com.lorroza.android.zendesk2.feedback.ZendeskFeedbackClient
import javax.inject.Inject

/**
 * Builds what the support screens and the feedback client need, from the current user, site,
 * app and device.
 */
class ZendeskFactory @Inject constructor(
        private val context: Context,
        private val applicationInfo: ApplicationInfo,
        private val deviceInfo: DeviceInfo,
        private val userStore: UserStore,
        private val authStore: AuthStore) {

    /**
     * Read at each call, so a ticket always names the site selected at that moment.
     */
    fun buildConfiguration(): ZendeskConfiguration {
        val authId = authStore.currentAuthId
        return ZendeskConfiguration(
                appString = applicationInfo.appString,
                appHWString = deviceInfo.getHwString(),
                appOSString = applicationInfo.osString,
                accountId = authId.accountId ?: userStore.accountId ?: "",
                websiteId = authId.websiteId ?: userStore.websiteId ?: "",
                requestSubject = context.getString(R.string.zendesk_request_subject, applicationInfo.appLabel),
                tags = listOf(BuildConfig.ZENDESK_APP_TAG),
                mobileOtherList = listOf(applicationInfo.buildVersion))
    }

    fun buildRouter(): ZendeskRouter {
        initializeSession()
        return ZendeskRouter()
    }

    fun buildFeedbackClient(): ZendeskFeedbackClient {
        initializeSession()
        return ZendeskFeedbackClient()
    }

    /**
     * Runs before every support screen or ticket, so the identity follows the user signed in now.
     */
    private fun initializeSession() {
        ZendeskSessionInitializer(
                context.applicationContext,
                ZendeskClientConfig(BuildConfig.ZENDESK_URL, BuildConfig.ZENDESK_APP_ID, BuildConfig.ZENDESK_OAUTH_CLIENT_ID),
                ZendeskUserConfig(userStore.displayName ?: "", userStore.email ?: "")
        ).initialize()
    }
}
