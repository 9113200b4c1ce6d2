/*
 * Gift card product as Gson fills it from product JSON, with getters that return the public fields
 * directly. Prices are read per variant through RemoteGiftCardVariant. RemoteProductDeserializer
 * also builds this class for product types it does not match, including a missing productType.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import androidx.annotation.Nullable;

import java.util.List;

public class RemoteGiftCard implements RemoteProduct, ProductWithVariants<RemoteGiftCardVariant> {

    public String id;

    public String websiteId;

    public Visibility visibility;

    public ProductUrl url;

    public String name;

    public String description;

    public Money price;

    public Money salePrice;

    public boolean onSale;

    public AdditionalProductInfo additionalInfo;

    public boolean featuredProduct;

    public List<String> tags;

    public List<String> categories;

    public List<RemoteProductImage> images;

    public RemoteSubscriptionPlan subscriptionPlan;

    public List<String> variantAttributeNames;

    /**
     * Each variant has its own SKU, price and attributes, and reports unlimited stock.
     */
    public List<RemoteGiftCardVariant> variants;

    /**
     * Returns GIFT_CARD even when this object was built through the deserializer's fallback for
     * another type value.
     */
    @Override
    public ProductType getProductType() {
        return ProductType.GIFT_CARD;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getWebsiteId() {
        return websiteId;
    }

    /**
     * visibility must be set before this or getVisibleOn is called, as both read through it.
     */
    @Override
    public VisibilityState getVisibilityState() {
        return visibility.state;
    }

    @Override
    public String getVisibleOn() {
        return visibility.visibleOn;
    }

    /**
     * Only fullPath is exposed; collectionPath and productPath remain on the url field.
     */
    @Override
    public String getUrl() {
        return url.fullPath;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }


    @Override
    public AdditionalProductInfo getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public List<RemoteProductImage> getImages() {
        return images;
    }

    @Override
    public boolean isFeaturedProduct() {
        // Gift cards are never reported as featured, regardless of the featuredProduct field
        return false;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override

    public List<String> getCategories() {
        return categories;
    }

    @Nullable
    @Override
    public RemoteSubscriptionPlan getSubscriptionPlan() {
        return subscriptionPlan;
    }

    /**
     * Returned as the stored list itself, so callers that modify it change this product.
     */
    @Override
    public List<String> getVariantAttributeNames() {
        return variantAttributeNames;
    }

    @Override
    public List<RemoteGiftCardVariant> getVariants() {
        return variants;
    }

}
