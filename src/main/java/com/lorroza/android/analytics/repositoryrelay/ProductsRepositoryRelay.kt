/*
 * Connects the products repository and the auth-expired relay to the generic RepositoryRelay base,
 * typed to Products, which dataType reports as its class; injected as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.repository.ProductsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductsRepositoryRelay @Inject
constructor(
        repository: ProductsRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<Products>(repository, authExpiredRelay) {

    override val dataType: Class<Products>
        get() = Products::class.java
}
