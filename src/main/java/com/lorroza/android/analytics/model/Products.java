/*
 * Wraps a list of remote inventory products as an application data model; the list reference is
 * stored and returned as given.
 */
package com.lorroza.android.analytics.model;

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.util.List;

public class Products implements DataModel {

    private final List<RemoteProduct> products;

    public Products(List<RemoteProduct> products) {
        this.products = products;
    }

    public List<RemoteProduct> getProducts() {
        return products;
    }
}
