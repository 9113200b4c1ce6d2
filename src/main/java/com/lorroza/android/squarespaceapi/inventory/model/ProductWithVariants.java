/*
 * Product exposing its variant attribute names and a list of variants of type V.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

public interface ProductWithVariants<V extends ProductVariant> {

    List<String> getVariantAttributeNames();

    List<V> getVariants();

}
