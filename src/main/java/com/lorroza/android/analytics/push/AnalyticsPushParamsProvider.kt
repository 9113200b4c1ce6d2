/*
 * Supplies the values the push-messaging library registers with. The Firebase instance id and
 * token are read fresh on each access, and the token may be null until Firebase issues one. The
 * application type and version name are fixed when the provider is created.
 */
package com.lorroza.android.analytics.push

import com.google.firebase.iid.FirebaseInstanceId
import com.lorroza.android.analytics.util.AndroidUtils
import com.lorroza.android.pushmessaging.PushParamsProvider

import javax.inject.Inject

class AnalyticsPushParamsProvider @Inject constructor() : PushParamsProvider {

  override val id: String
    get() = FirebaseInstanceId.getInstance().id

  override val applicationType: String = "analytics"

  override val applicationVersion: String = AndroidUtils.getVersionName()

  override val token: String?
    get() = FirebaseInstanceId.getInstance().token
}
