/*
 * Injectable through its @Inject constructor, it builds a new ConnectedAccountsHelper on each call
 * from the given activity, client factory and callbacks.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.app.Activity
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCallbacks
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsHelper
import com.lorroza.android.squarespaceapi.ClientFactory
import javax.inject.Inject

class ConnectedAccountsHelperFactory @Inject constructor() {

    fun create(activity: Activity, clientFactory: ClientFactory, callbacks: ConnectedAccountsCallbacks)
        = ConnectedAccountsHelper(activity, clientFactory, callbacks)
}
