/*
 * Immutable holder for a product's extra information as an HTML string.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

public class AdditionalProductInfo {

    private final String html;

    public AdditionalProductInfo(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

}
