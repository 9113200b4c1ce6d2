/*
 * Turns remote version metadata into an upgrade prompt. get() asks VersionMetadataChecker about
 * the running version and, only when that version is blocked, emits a ProviderModel whose button
 * opens the link from the metadata. Lookup failures inside the checker already read as not
 * blocked, and any other error is logged and swallowed, so the Maybe either emits one model or
 * completes empty.
 */
package com.lorroza.android.appmanagement.providers.version

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.annotation.VisibleForTesting

import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ActionItem
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider
import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter

import io.reactivex.Maybe

class VersionBlacklistProvider(
  private val application: Application,
  retrofitter: Retrofitter,
  private val appName: String,
  private val appVersion: String
) : SourceProvider {
    private val versionMetadataChecker = VersionMetadataChecker(VersionMetadataClient(retrofitter))

    override val providerName: String get() = javaClass.name

    override fun get(): Maybe<ProviderModel> {
        // The callable runs on whichever thread subscribes, and returning null from it makes the
        // Maybe complete without an item.
        return Maybe.fromCallable<ProviderModel> {
            val versionResult = versionMetadataChecker.getVersionResultForCurrentVersion(appVersion, appName)
            // If version is not blacklisted, the callable returns null and the Maybe completes without emitting an item
            return@fromCallable if (versionResult.isBlacklisted) getProviderModelFromVersionResult(versionResult) else null
        }.doOnError { e -> LOG.error("Error fetching Version blacklist", e) }
            .onErrorComplete()
    }

    @VisibleForTesting
    internal fun getProviderModelFromVersionResult(versionResult: VersionResult): ProviderModel {
        // Button text and body text from the server take priority, and string resources fill in
        // when they are absent. The title is passed through unchanged.
        val actionItem = Action(
            versionResult.actionButtonText ?: application.resources.getString(R.string.lib_app_management_upgrade),
            getActionForButtonPress(versionResult.actionButtonUrl),
            true
        )

        return ProviderModel(providerName, versionResult.title,
            versionResult.bodyText ?: application.resources.getString(R.string.lib_app_management_version_blacklist_dialog_message),
            false, actionItem, "version_blacklist")
    }

    private fun getActionForButtonPress(url: String?): ActionItem {
        return ActionItem.executeOnMainThread {
            val upgradeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This flag is needed because the activity is started from the application context
            // rather than from an activity.
            upgradeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity can handle the link, a long toast is shown instead.
            if (AppUtils.isIntentAvailable(application, upgradeIntent)) {
                application.startActivity(upgradeIntent)
            } else {
                Toast.makeText(application, R.string.lib_app_management_failed_to_open_playstore, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        private val LOG = Logger(VersionBlacklistProvider::class.java)
    }
}
