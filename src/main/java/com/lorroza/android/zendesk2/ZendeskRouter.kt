/*
 * Builds intents for the Zendesk Support screens and for the library's own landing screen, and
 * starts each one with TransitionUtils.transitionDeeper from the given activity. The class holds
 * no state, so one instance can serve any number of calls. The Support screens expect
 * ZendeskSessionInitializer.initialize to have run first.
 */
package com.lorroza.android.zendesk2

import android.app.Activity
import com.lorroza.android.ui.transitions.TransitionUtils
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ZendeskRouter {

    fun startZendeskLandingActivity(activity: Activity, configuration: ZendeskConfiguration) =
        TransitionUtils.transitionDeeper(activity, ZendeskLandingActivity.getIntent(activity, configuration))

    /**
     * Hides the help center's conversations menu and contact-us button and filters articles by
     * label names. From the landing screen these labels are the configuration's tags.
     */
    fun startZendeskKnowledgeBaseActivity(activity: Activity, labels: List<String> = emptyList()) =
        TransitionUtils.transitionDeeper(
            activity,
            HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .withLabelNames(labels)
                .intent(activity)
        )

    /**
     * Opens a single article by id with its contact-us button hidden.
     */
    fun startZendeskArticleActivity(activity: Activity, articleId: Long) =
        TransitionUtils.transitionDeeper(
            activity,
            ViewArticleActivity.builder(articleId)
                .withContactUsButtonVisible(false)
                .intent(activity)
        )

    /**
     * Prefills a new request with the configuration's subject, its tags and its eight custom field
     * values.
     */
    fun startZendeskContactUsActivity(activity: Activity, zendeskConfiguration: ZendeskConfiguration) =
        TransitionUtils.transitionDeeper(
            activity,
            RequestActivity.builder()
                .withRequestSubject(zendeskConfiguration.requestSubject)
                .withTags(zendeskConfiguration.tags)
                .withCustomFields(zendeskConfiguration.customFields)
                .intent(activity)
        )

    fun startZendeskRequestListActivity(activity: Activity) =
        TransitionUtils.transitionDeeper(
            activity,
            RequestListActivity.builder().intent(activity)
        )
}
