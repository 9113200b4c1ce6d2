/*
 * Regular price, sale price and on-sale flag shared by priced products and variants.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

public interface BasicPricing {

    Money getPrice();

    Money getSalePrice();

    boolean isOnSale();

}
