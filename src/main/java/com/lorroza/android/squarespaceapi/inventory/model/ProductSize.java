/*
 * Mutable length, width and height, all measured in the one given unit.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import com.lorroza.android.squarespaceapi.inventory.unit.LengthUnit;

public class ProductSize {

    public float length;
    public float width;
    public float height;
    public LengthUnit unit;

}
