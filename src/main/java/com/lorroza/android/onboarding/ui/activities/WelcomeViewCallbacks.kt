/*
 * Adds no members; it only narrows LoginViewCallbacks for the welcome screen.
 */
package com.lorroza.android.onboarding.ui.activities

import com.lorroza.android.oauth.ui.LoginViewCallbacks

interface WelcomeViewCallbacks: LoginViewCallbacks
