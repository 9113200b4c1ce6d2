package com.lorroza.android.api.environments

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.lorroza.android.commons.util.Logger

/**
 * Manages the host environment preference. Falls back to the default passed into the constructor
 * if the value is not in shared preferences.
 *
 * @param context        Android Context
 * @param defaultEnvironment the default Environment to return from the environment getter, if the value has not yet been set
 * @constructor Creates a new Squarespace API EnvManager object.
 */
class EnvManager(
    context: Context,
    private val defaultEnvironment: Env
) {

    /**
     * Only the application context is kept, so this manager never holds on to an Activity.
     */
    private val context: Context = context.applicationContext

    /**
     * Public accessor for the saved environment that lazily queries for the SharedPreferences.
     * Setting it updates the environment preference.
     */
    var environment: Env
        get() {
            // Each field falls back on its own, so a partly stored or blank entry yields a mix of
            // saved and default values. A new Env is built on every read.
            return Env(
                    getString(PREFERENCE_HOST_ENVIRONMENT_NAME, defaultEnvironment.name),
                    getString(PREFERENCE_HOST_SCHEME, defaultEnvironment.scheme),
                    getString(PREFERENCE_HOST_URL, defaultEnvironment.host)
            )
        }
        /**
         * commit() finishes the disk write before the setter returns. The lint check that prefers
         * apply() is suppressed for this.
         */
        @SuppressLint("ApplySharedPref")
        set(value) {
            sharedPreferences.edit()
                .putString(PREFERENCE_HOST_ENVIRONMENT_NAME, value.name)
                .putString(PREFERENCE_HOST_SCHEME, value.scheme)
                .putString(PREFERENCE_HOST_URL, value.host)
                .commit()
        }

    /**
     * Resets the saved environment value
     */
    @SuppressLint("ApplySharedPref")
    fun reset() {
        // After removal, environment reads return defaultEnvironment again.
        sharedPreferences
            .edit()
            .remove(PREFERENCE_HOST_ENVIRONMENT_NAME)
            .remove(PREFERENCE_HOST_SCHEME)
            .remove(PREFERENCE_HOST_URL)
            .commit()
    }

    /**
     * Lazy getter of the shared preferences.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_HOST, Context.MODE_PRIVATE)
    }

    /**
     * Getter function that defaults to the parameter if the value is not in shared preferences.
     *
     * @param key          String key to get the value from the shared preferences
     * @param defaultValue value to use if the shared preferences does not have an entry for the key
     * @return either the value in the SharedPreferences or the defaultValue
     */
    private fun getString(key: String, defaultValue: String): String {
        val readValue = sharedPreferences.getString(key, null)

        // Blank strings count as unset, and each fallback logs a warning.
        return readValue?.takeIf { it.isNotBlank() } ?: run {
            LOG.warn("Overriding $key to: $defaultValue")
            defaultValue
        }
    }

    companion object {

        private const val PREFERENCE_HOST = "host_preferences"
        private const val PREFERENCE_HOST_SCHEME = "host_scheme"
        private const val PREFERENCE_HOST_URL = "host_url"
        private const val PREFERENCE_HOST_ENVIRONMENT_NAME = "host_environment_name"

        private val LOG = Logger(EnvManager::class)
    }
}
