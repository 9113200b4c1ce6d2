/*
 * Turns a Products payload into a ProductsViewModel for a product list. convert maps each
 * RemoteProduct to a ProductViewModel, keeps only rows whose name contains the product filter held
 * in FilteredPurchaseFunnelCache, and sorts them by lowercased name. Each row gets a fallback name
 * when the product has none, its first image URL, a selected flag set when its id matches the
 * cached selected product id, and a price summary chosen by product type. A summary is a single
 * formatted price, a sale price beside the struck-through regular price, or a variant count with
 * the cheapest price.
 */
package com.lorroza.android.analytics.ui.conversion.details

import android.text.SpannableStringBuilder

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel.ProductViewModel
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter
import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.squarespaceapi.inventory.model.RemoteDigitalProduct
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCard
import com.lorroza.android.squarespaceapi.inventory.model.RemotePhysicalProduct
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import com.lorroza.android.squarespaceapi.inventory.model.RemoteServiceProduct

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The filter and selected id are read from the shared cache on every convert call, so each result
 * reflects the cache at call time.
 */
@Singleton
class ProductsConverter @Inject constructor(
        private val purchaseFunnelCache: FilteredPurchaseFunnelCache,
        private val stringResolver: StringResolver,
        private val strikeThroughTextFormatter: StrikeThroughTextFormatter
) : Converter<Products, ProductsViewModel> {

    /**
     * Products are mapped before filtering, so the filter and the sort both see the fallback
     * unnamed-product name rather than a blank one.
     */
    override fun convert(data: Products, timestamp: String?): ProductsViewModel {
        val productFilter = purchaseFunnelCache.productFilter
        return ProductsViewModel(
                data.products
                        .map { toProductViewModel(it) }
                        .filter { productViewModel -> shouldFilterProduct(productFilter, productViewModel) }
                        .sortedBy { productViewModel -> productViewModel.productName.toLowerCase() })
    }

    /**
     * Returns true to keep a product. A null or empty filter keeps every product; otherwise the
     * test is a case-insensitive substring match, so a filter of "Mug" keeps "Coffee mug" but
     * drops "Cup".
     */
    private fun shouldFilterProduct(productFilter: String?, productViewModel: ProductViewModel): Boolean {
        if (productFilter.isNullOrEmpty()) {
            return true
        }

        val productName = productViewModel.productName.toLowerCase()
        // The non-null assertion cannot fail because the null case returned above.
        return productName.contains(productFilter!!.toLowerCase())
    }

    private fun toProductViewModel(product: RemoteProduct): ProductViewModel {
        val productId = product.id
        var productName = product.name
        // Both null and empty names fall back to the localized unnamed-product string.
        if (productName.isNullOrEmpty()) {
            productName = stringResolver.getString(R.string.unnamed_product)
        }

        val productSummary = buildDescriptionForProduct(product)
        // Only the first image is used; a null or empty image list gives no URL.
        val productImageUrl = if (hasImages(product)) product.images[0].url else null
        val isSelected = productId == purchaseFunnelCache.selectedProductId

        return ProductViewModel(productId, productName, productSummary, productImageUrl, isSelected)
    }

    private fun hasImages(product: RemoteProduct): Boolean {
        return !product.images.isNullOrEmpty()
    }

    /**
     * The cast on each branch assumes productType agrees with the runtime class, or a
     * ClassCastException follows. Any other type throws, which aborts convert for the whole list,
     * not just this product.
     */
    private fun buildDescriptionForProduct(product: RemoteProduct): CharSequence {
        return when (product.productType) {
            ProductType.DIGITAL -> buildDescriptionForDigitalProduct(product as RemoteDigitalProduct)
            ProductType.SERVICE -> buildDescriptionForServiceProduct(product as RemoteServiceProduct)
            ProductType.PHYSICAL -> buildDescriptionForPhysicalProduct(product as RemotePhysicalProduct)
            ProductType.GIFT_CARD -> buildDescriptionForGiftCard(product as RemoteGiftCard)
            else -> throw IllegalArgumentException("Unknown productType")
        }
    }

    /**
     * A single gift card variant passes its price as both price and sale price with onSale false,
     * so only the plain price is formatted.
     */
    private fun buildDescriptionForGiftCard(giftCard: RemoteGiftCard): CharSequence {
        val variants = giftCard.variants
        if(!variants.isNullOrEmpty()) {
            return when(variants.size) {
                1 -> {
                    val variant = variants[0]
                    buildPricePart(variant.price, variant.price, false)
                }
                else -> {
                    val prices = variants.map { it.price }
                    val cheapestPrice = findCheapestVariantPrice(prices)
                    // The "from" wording is chosen only when prices differ: variants at 10 and 25
                    // give values_from with count 2 and price 10, while three variants all at 20
                    // give values with count 3 and price 20.
                    val stringResId = when(cheapestPrice < findMostExpensiveVariantPrice(prices)) {
                        true -> R.string.values_from
                        false -> R.string.values
                    }
                    stringResolver.getString(stringResId, variants.size, FormatUtils.formatMoney(cheapestPrice))
                }
            }
        }
        // Null or empty variants give an empty summary.
        return ""
    }

    /**
     * Digital products are priced on the product itself, so the sale check uses its own price and
     * salePrice.
     */
    private fun buildDescriptionForDigitalProduct(digitalProduct: RemoteDigitalProduct): CharSequence {
        val builder = SpannableStringBuilder()

        if (digitalProduct.isOnSale()) {
            builder.append(buildOnSalePart(digitalProduct.price, digitalProduct.salePrice))
        } else {
            builder.append(FormatUtils.formatMoney(digitalProduct.price))
        }

        return builder
    }

    /**
     * Unlike gift cards, a single variant here honours its onSale flag, and several variants use
     * the variants wording.
     */
    private fun buildDescriptionForPhysicalProduct(physicalProduct: RemotePhysicalProduct): CharSequence {
        val variants = physicalProduct.variants
        if(!variants.isNullOrEmpty()) {
            return when(variants.size) {
                1 -> {
                    val variant = variants[0]
                    buildPricePart(variant.price, variant.salePrice, variant.onSale)
                }
                else -> {
                    val prices = variants.map { it.price }
                    val cheapestPrice = findCheapestVariantPrice(prices)
                    val stringResId = when(cheapestPrice < findMostExpensiveVariantPrice(prices)) {
                        true -> R.string.variants_from
                        false -> R.string.variants
                    }
                    stringResolver.getString(stringResId, variants.size, FormatUtils.formatMoney(cheapestPrice))
                }
            }

        }
        return ""
    }

    /**
     * Follows the same rules and strings as physical products.
     */
    private fun buildDescriptionForServiceProduct(serviceProduct: RemoteServiceProduct): CharSequence {
        val variants = serviceProduct.variants
        if(!variants.isNullOrEmpty()) {
            return when(variants.size) {
                1 -> {
                    val variant = variants[0]
                    buildPricePart(variant.price, variant.salePrice, variant.onSale)
                }
                else -> {
                    val prices = variants.map { it.price }
                    val cheapestPrice = findCheapestVariantPrice(prices)
                    val stringResId = when(cheapestPrice < findMostExpensiveVariantPrice(prices)) {
                        true -> R.string.variants_from
                        false -> R.string.variants
                    }
                    stringResolver.getString(stringResId, variants.size, FormatUtils.formatMoney(cheapestPrice))
                }
            }
        }
        return ""
    }

    private fun findCheapestVariantPrice(prices: List<Money>): Money {
        // This is only reached with two or more prices, so the list is never empty and minBy
        // always finds a price. On equal amounts, the first price is returned.
        return prices.asSequence().minBy { it.amount }
    }

    /**
     * Used only to decide whether the prices differ; this price is never shown.
     */
    private fun findMostExpensiveVariantPrice(prices: List<Money>): Money {
        return prices.asSequence().maxBy { it.amount }
    }

    /**
     * When onSale is false, salePrice is ignored.
     */
    private fun buildPricePart(price: Money, salePrice: Money, onSale: Boolean): CharSequence {
        return if (onSale) buildOnSalePart(price, salePrice) else FormatUtils.formatMoney(price)
    }

    /**
     * Both prices are formatted first, and the regular price is then passed through
     * strikeThroughTextFormatter. Appending to a SpannableStringBuilder keeps any spans on the
     * appended text, so the result is returned as a CharSequence rather than a String.
     */
    private fun buildOnSalePart(price: Money, salePrice: Money): CharSequence {
        val formattedSalePrice = FormatUtils.formatMoney(salePrice)
        val formattedPrice = FormatUtils.formatMoney(price)
        val strikeThroughPrice = strikeThroughTextFormatter.createStrikeThroughString(formattedPrice)

        // Sale price followed by the struck-through regular price
        return SpannableStringBuilder()
                .append(formattedSalePrice)
                .append(" ")
                .append(strikeThroughPrice)
    }
}
