/*
 * Maps a Sites model into the push settings view model, turning each site into one
 * SitePushSettings entry with its title, authentic URL and identifier, in the same order as the
 * input list.
 */
package com.lorroza.android.analytics.ui.conversion.push

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSettingsConverter @Inject constructor() : Converter<Sites, PushSettingsViewModel> {
    override fun convert(data: Sites, timestamp: String?) : PushSettingsViewModel {
        val list = data.sites.map { SitePushSettings(it.title, it.authenticUrl, it.identifier) }

        return PushSettingsViewModel(list)
    }
}
