/*
 * Builds the push settings view model for one site out of a composite that holds push settings for
 * many sites.
 */
package com.lorroza.android.analytics.ui.conversion.push

import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingleSitePushSettingsConverter @Inject constructor() : Converter<PushSettingsComposite, SingleSitePushSettingsViewModel> {
    override fun convert(data: PushSettingsComposite, timestamp: String?) : SingleSitePushSettingsViewModel {
        throw NotImplementedError()
    }

    /**
     * Takes the first entry whose site identifier equals siteIdentifier, so any later duplicates
     * are ignored; an absent identifier raises IllegalArgumentException instead of returning null.
     */
    fun convertViewModel(data: PushSettingsComposite, siteIdentifier: String) : SingleSitePushSettingsViewModel {
        val settings = data.list.firstOrNull { it.site.identifier == siteIdentifier }
            ?: throw IllegalArgumentException("No site in list with identifier=$siteIdentifier")

        return SingleSitePushSettingsViewModel(
            settings.site.title,
            settings.site.identifier,
            settings.pushEnabled
        )
    }
}
