/*
 * Source of an optional dialog model; an empty Maybe means nothing to show.
 */
package com.lorroza.android.appmanagement.providers

import io.reactivex.Maybe

interface SourceProvider {
    fun get(): Maybe<ProviderModel>
    val providerName: String
}
