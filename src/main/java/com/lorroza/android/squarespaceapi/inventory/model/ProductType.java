package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * The kind of a product. The API gives productType either as the name (e.g. "PHYSICAL", in any
 * case) or as its code; an unknown name or code gives null.
 */
public enum ProductType {

    PHYSICAL(1),
    SERVICE(2),
    DIGITAL(3),
    GIFT_CARD(4);

    private final int code;

    ProductType(int code) {
        this.code = code;
    }

    public static ProductType fromName(String name) {
        for (ProductType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public static ProductType fromCode(int code) {
        for (ProductType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
