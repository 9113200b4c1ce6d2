/*
 * One gift card option with SKU, price and attributes; its stock is always unlimited.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

public class RemoteGiftCardVariant implements ProductVariant, StockKeepingUnit {

    public String sku;

    public Money price;

    public Map<String, String> attributes;

    public Money getPrice() {
        return price;
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getSku() {
        return sku;
    }

    /**
     * No stock field exists, so each call returns the shared unlimited ProductStock instance.
     */
    @Override
    public ProductStock getStock()  {
        // Gift cards are never limited by stock
        return ProductStock.unlimited();
    }

}
