/*
 * One product variant, described by attribute name-to-value pairs.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

public interface ProductVariant {

    Map<String, String> getAttributes();

}
