/*
 * Digital product as Gson fills it from product JSON: public fields mirror the JSON and each
 * getter returns one of them directly. Pricing lives on the product itself through BasicPricing,
 * and there is no variant list.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import androidx.annotation.Nullable;

import java.util.List;

public class RemoteDigitalProduct implements RemoteProduct, BasicPricing {

    public String id;

    public String websiteId;

    /**
     * Must be non-null before getVisibilityState or getVisibleOn is called, since both read its
     * fields.
     */
    public Visibility visibility;

    /**
     * getUrl exposes only fullPath; the collection and product path parts are reachable solely
     * through this field.
     */
    public ProductUrl url;

    public String name;

    public String description;

    public Money price;

    public Money salePrice;

    /**
     * getSalePrice returns salePrice whatever this flag says, so callers check isOnSale first.
     */
    public boolean onSale;

    public AdditionalProductInfo additionalInfo;

    public boolean featuredProduct;

    public List<String> tags;

    public List<String> categories;

    public List<RemoteProductImage> images;

    public RemoteSubscriptionPlan subscriptionPlan;

    /**
     * Fixed per class; the JSON productType was already used by RemoteProductDeserializer to
     * choose this class.
     */
    @Override
    public ProductType getProductType() {
        return ProductType.DIGITAL;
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
    public Money getPrice() {
        return price;
    }

    @Override
    public Money getSalePrice() {
        return salePrice;
    }

    @Override
    public boolean isOnSale() {
        return onSale;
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

}
