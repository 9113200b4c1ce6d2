/*
 * Parses and orders three-part versions: fromVersionName reads a dotted string, and compareTo
 * ranks by major, then minor, then patch.
 */
package com.lorroza.android.commons.app

/**
 * Represents the major, minor, and patch level version
 */
data class AppVersion constructor(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    companion object {
        /**
         * Each part must be one or two digits, so "1.10.3" matches but "1.100.3" or "1.2" does
         * not.
         */
        private val VERSION_NAME_REGEX = "(\\d{1,2})\\.(\\d{1,2})\\.(\\d{1,2})".toRegex()

        fun fromVersionName(versionName: String): AppVersion {
            val match = VERSION_NAME_REGEX.matchEntire(versionName)

            // matchEntire needs the whole string to match, so "1.2.3-beta" throws instead of
            // parsing.
            return match?.destructured?.let { (major, minor, patch) ->
                AppVersion(major.toInt(), minor.toInt(), patch.toInt())
            } ?: throw IllegalArgumentException("$versionName is not of the expected version pattern")
        }
    }

    override fun toString() = "$major.$minor.$patch"

    override operator fun compareTo(other: AppVersion): Int {
        return when {
            major != other.major -> major.compareTo(other.major)
            minor != other.minor -> minor.compareTo(other.minor)
            else -> patch.compareTo(other.patch)
        }
    }
}
