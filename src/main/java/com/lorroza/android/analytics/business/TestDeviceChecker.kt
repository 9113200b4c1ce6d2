package com.lorroza.android.analytics.business

import android.content.Context
import android.provider.Settings
import javax.inject.Inject

/**
 * Tells whether the app runs on an automated test device, where the system setting below is set
 * to "true", so that such runs send no real feedback.
 */
class TestDeviceChecker @Inject constructor(private val context: Context) {

    fun isTestDevice(): Boolean =
            "true" == Settings.System.getString(context.contentResolver, TEST_LAB_SETTING)

    companion object {
        private const val TEST_LAB_SETTING = "firebase.test.lab"
    }
}
