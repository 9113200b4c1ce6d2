/*
 * Physical product variant as Gson fills it: SKU, price and sale data, stock, attributes, and
 * shipping size and weight, each returned by a plain getter.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

public class RemotePhysicalProductVariant implements ProductVariant, StockKeepingUnit, BasicPricing {

    public String sku;

    public Money price;

    public Money salePrice;

    public boolean onSale;

    public ProductStock stock;

    public Map<String, String> attributes;

    public ProductSize shippingSize;

    /**
     * Can be normalize()d or convert()ed to compare shipping weights across units.
     */
    public ProductWeight shippingWeight;

    public String getSku() {
        return sku;
    }

    @Override
    public Money getPrice() {
        return price;
    }

    /**
     * Returned whether or not onSale is set; callers check isOnSale before using it.
     */
    @Override
    public Money getSalePrice() {
        return salePrice;
    }

    @Override
    public boolean isOnSale() {
        return onSale;
    }

    public ProductStock getStock() {
        return stock;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public ProductSize getShippingSize() {
        return shippingSize;
    }

    public ProductWeight getShippingWeight() {
        return shippingWeight;
    }

}
