/*
 * Carries per-request support details into the Zendesk screens and maps them onto ticket custom
 * fields. It is Serializable so ZendeskLandingActivity can carry it as an Intent extra.
 * ZendeskRouter reads requestSubject, tags and customFields from it when it opens the contact
 * form.
 */
package com.lorroza.android.zendesk2

import java.io.Serializable
import zendesk.support.CustomField

data class ZendeskConfiguration(
    val appString: String,
    val appHWString: String,
    val appOSString: String,
    val radioType: String = "N/A",
    val connectionType: String = "N/A",
    val accountId: String,
    val websiteId: String,
    val requestSubject: String,
    val tags: List<String> = listOf(),
    val mobileOtherList: List<String> = listOf()
) : Serializable {

    companion object {
        // Zendesk custom field ids
        private const val MOBILE_APP = 59994287L
        private const val MOBILE_HW = 59994307L
        private const val MOBILE_OS = 59994467L
        private const val WEBSITE_ID = 25434277L
        private const val RADIO_TYPE = 360017018352L
        private const val CONNECTION_TYPE = 360017041631L
        private const val ACCOUNT_ID = 360017018532L
        private const val MOBILE_OTHER = 60390488L
    }

    /**
     * Rebuilt on every read, with eight entries. mobileOtherList is flattened with joinToString's
     * default comma-space separator, so listOf("a", "b") is sent as "a, b". radioType and
     * connectionType are sent as "N/A" unless the caller sets them.
     */
    val customFields: List<CustomField>
        get() = listOf(
            CustomField(MOBILE_APP, appString),
            CustomField(MOBILE_HW, appHWString),
            CustomField(MOBILE_OS, appOSString),
            CustomField(WEBSITE_ID, websiteId),
            CustomField(RADIO_TYPE, radioType),
            CustomField(CONNECTION_TYPE, connectionType),
            CustomField(ACCOUNT_ID, accountId),
            CustomField(MOBILE_OTHER, mobileOtherList.joinToString())
        )
}
