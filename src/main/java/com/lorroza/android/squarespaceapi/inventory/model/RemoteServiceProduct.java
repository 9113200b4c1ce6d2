/*
 * Service product as Gson fills it from product JSON, returning its public fields through the
 * RemoteProduct and ProductWithVariants getters and fixing the type as SERVICE. It has no price
 * fields of its own; variants are held as RemoteServiceProductVariant objects.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import androidx.annotation.Nullable;

import java.util.List;

public class RemoteServiceProduct implements RemoteProduct, ProductWithVariants<RemoteServiceProductVariant> {

    public String id;

    public String websiteId;

    /**
     * Both visibility getters read through this object, so it must be non-null before either is
     * called.
     */
    public Visibility visibility;

    /**
     * getUrl returns its fullPath only, so this must be set too.
     */
    public ProductUrl url;

    public String name;

    public String description;

    public AdditionalProductInfo additionalInfo;

    public boolean featuredProduct;

    public List<String> tags;

    public List<String> categories;

    public List<RemoteProductImage> images;

    public RemoteSubscriptionPlan subscriptionPlan;

    public List<String> variantAttributeNames;

    public List<RemoteServiceProductVariant> variants;

    /**
     * Constant, matching the SERVICE branch in RemoteProductDeserializer that creates this class.
     */
    @Override
    public ProductType getProductType() {
        return ProductType.SERVICE;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getWebsiteId() {
        return websiteId;
    }

    @Override
    public VisibilityState getVisibilityState() {
        return visibility.state;
    }

    @Override
    public String getVisibleOn() {
        return visibility.visibleOn;
    }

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
    public List<RemoteProductImage> getImages() {
        return images;
    }

    @Override
    public AdditionalProductInfo getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public boolean isFeaturedProduct() {
        return featuredProduct;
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
     * Returns the stored list itself, not a copy, so edits by callers reach this product.
     */
    @Override
    public List<String> getVariantAttributeNames() {
        return variantAttributeNames;
    }

    @Override
    public List<RemoteServiceProductVariant> getVariants() {
        return variants;
    }

}
