/*
 * Returns the first ProviderModel produced by an ordered list of source providers.
 */
package com.lorroza.android.appmanagement.repository

import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider

import io.reactivex.Maybe

class ManagementRepository(private val sourceProviders: List<SourceProvider>) {
    fun get(): Maybe<ProviderModel> {
        // Providers are subscribed in list order, each only after the previous completes empty; an
        // error ends the chain, and no value or no providers yields empty.
        return Maybe.concat(
            sourceProviders.map {
                it.get()
            }
        ).firstElement()
    }
}
