/*
 * Pairs a Site from the API model with its title, domain and a selection flag.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.squarespaceapi.model.Site

data class SiteViewModel(val site: Site, val siteTitle: String, val domain: String, val selected: Boolean)
