/*
 * Decides, from metadata fetched by app name, whether the running app version must be blocked. A
 * version is blocked when it sorts below the minimum version or appears in the blacklist. Any
 * failure during the fetch or while building the result yields one shared not-blocked result, so
 * callers never get an exception from this path.
 */
package com.lorroza.android.appmanagement.providers.version

import androidx.annotation.VisibleForTesting

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata
import com.lorroza.android.commons.app.AppVersion
import com.lorroza.android.commons.util.Logger

class VersionMetadataChecker(
  private val versionMetadataClient: VersionMetadataClient
) {
    fun getVersionResultForCurrentVersion(currentAppVersion: String, appName: String): VersionResult {
        return runCatching {
            val versionMetadata = versionMetadataClient.getVersionMetadata(appName.toLowerCase())
            val shouldBlockCurrentVersion = shouldBlockCurrentVersion(currentAppVersion, versionMetadata)
            // The cast throws when the store-link option is missing, and null metadata throws at
            // the non-null assertion. Both cases land in getOrElse below.
            VersionResult(
                    isBlacklisted = shouldBlockCurrentVersion,
                    actionButtonUrl = versionMetadata!!.options[KEY_LINK] as String,
                    title = versionMetadata.options[KEY_TITLE],
                    bodyText = versionMetadata.options[KEY_MESSAGE],
                    actionButtonText = versionMetadata.options[KEY_BUTTON_TEXT])
        }.getOrElse { e ->
            LOG.error("App blacklist lookup failed", e)
            NOT_BLACKLISTED_VERSION_RESULT
        }
    }

    @VisibleForTesting
    internal fun shouldBlockCurrentVersion(currentAppVersion: String, versionMetadata: VersionMetadata?): Boolean {
        // Null metadata means nothing is blocked.
        return versionMetadata?.run {
            !isAboveOrEqualToMinimumVersion(currentAppVersion, minimumVersion) || isCurrentVersionBlacklisted(currentAppVersion, this)
        } ?: false
    }

    @VisibleForTesting
    internal fun isCurrentVersionBlacklisted(currentAppVersion: String, versionMetadata: VersionMetadata): Boolean {
        // Versions are matched as exact strings. With blacklist ["4.1.0"], current "4.1.0" is
        // blocked but "4.1" is not, and a missing blacklist blocks nothing.
        return versionMetadata.blacklist?.contains(currentAppVersion) ?: false
    }

    @VisibleForTesting
    internal fun isAboveOrEqualToMinimumVersion(currentAppVersion: String, minimumAppVersion: String?): Boolean {
        // A null minimum sets no lower bound.
        minimumAppVersion?.let {
            if (AppVersion.fromVersionName(currentAppVersion) < AppVersion.fromVersionName(it)) {
                return false
            }
        }
        return true
    }

    companion object {
        private val LOG = Logger(VersionMetadataChecker::class.java)
        private val NOT_BLACKLISTED_VERSION_RESULT = VersionResult(isBlacklisted = false)
        private const val KEY_TITLE = "upgrade-title"
        private const val KEY_BUTTON_TEXT = "upgrade-button-text"
        private const val KEY_MESSAGE = "upgrade-prompt"
        private const val KEY_LINK = "store-link"
    }
}
