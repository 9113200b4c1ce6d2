/*
 * Sends one fixed analytics event through Tracker: a mobile_interact event whose attributes record
 * a click interaction on the welcome login button view. The key and value strings live in the
 * companion, so callers invoke trackLoginInteraction without creating an instance.
 */
package com.lorroza.android.onboarding.ui

import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.model.Event

class WelcomeScreenTracker {
    companion object {
        private const val TRACKER_KEY_MOBILE_INTERACT = "mobile_interact"
        private const val TRACKER_KEY_INTERACTION = "interaction"
        private const val TRACKER_KEY_VIEW = "view"
        private const val TRACKER_VALUE_CLICK = "click"
        private const val TRACKER_VALUE_WELCOME_BUTTON = "welcome_loginButton"

        fun trackLoginInteraction() {
            Tracker.track(
                Event.Builder().name(TRACKER_KEY_MOBILE_INTERACT)
                    .addEventAttribute(TRACKER_KEY_INTERACTION, TRACKER_VALUE_CLICK)
                    .addEventAttribute(TRACKER_KEY_VIEW, TRACKER_VALUE_WELCOME_BUTTON)
                    .build()
            )
        }
    }
}
