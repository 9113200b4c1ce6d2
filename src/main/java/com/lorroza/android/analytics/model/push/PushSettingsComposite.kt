/*
 * Wraps a list of per-site push settings so the list can be passed around as a DataModel.
 */
package com.lorroza.android.analytics.model.push

import com.lorroza.android.analytics.model.DataModel

data class PushSettingsComposite(val list: List<PushSettings>) : DataModel
