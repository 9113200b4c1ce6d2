/*
 * Lists products with id, name, description, optional image URL and selection state.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ProductsViewModel(
    val viewModels: List<ProductsViewModel.ProductViewModel>
) : ViewModel {
    data class ProductViewModel(
        val productId: String,
        val productName: String,
        val productDescription: CharSequence,
        val productImageUrl: String?,
        val isSelected: Boolean
    )

    /**
     * Empty only when no products are listed; selection plays no part.
     */
    override fun isEmpty(): Boolean = viewModels.isEmpty()
}
