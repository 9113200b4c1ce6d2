/*
 * Immutable stock level: either unlimited, stored as a null quantity, or a non-negative count
 * created through the static factories.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

public class ProductStock {

    /**
     * Every unlimited() call returns this one instance.
     */
    private final static ProductStock UNLIMITED = new ProductStock(null);

    private final Integer quantity;

    private ProductStock(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public boolean isUnlimited() {
        return quantity == null;
    }

    public static ProductStock unlimited() {
        return UNLIMITED;
    }

    public static ProductStock quantity(int quantity) {
        if (quantity < 0) {
            throw new IllegalArgumentException("quantity must not be negative");
        }
        return new ProductStock(quantity);
    }

    public static ProductStock create(boolean unlimited, Integer quantity) {
        // When unlimited is false, a null quantity throws NullPointerException while unboxing into
        // quantity(int).
        return unlimited ? unlimited() : quantity(quantity);
    }

}
