package com.lorroza.android.squarespaceapi.inventory.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Common view of every product kind; RemoteProductDeserializer chooses the implementing class.
 */
public interface RemoteProduct {

    enum VisibilityState {

        /**
         * Public and visible to everyone immediately
         */
        VISIBLE(0, "visible"),

        /**
         * Becomes visible to public at a given time
         */
        SCHEDULED(1, "scheduled"),

        /**
         * Hidden from the public
         */
        HIDDEN(2, "hidden");


        /**
         * Explicit rank from 0 to 2, kept apart from ordinal() so reordering the constants does
         * not change it.
         */
        public final int order;

        /**
         * Lowercase value that fromValue matches case-insensitively.
         */
        public final String appValue;

        VisibilityState(int order, String appValue) {
            this.order = order;
            this.appValue = appValue;
        }

        /**
         * Converts the app internal string value to its corresponding VisibilityState.
         * Caller is responsible for handling IllegalArgumentException.
         *
         * @param appValue App internal product visibility string value
         * @return Product visibility
         */
        public static VisibilityState fromValue(String appValue) {
            for (VisibilityState visibility : VisibilityState.values()) {
                // A null appValue matches nothing and ends in the exception.
                if (visibility.appValue.equalsIgnoreCase(appValue)) {
                    return visibility;
                }
            }
            throw new IllegalArgumentException("Unknown app value: " + appValue);
        }

    }

    ProductType getProductType();

    String getId();

    String getWebsiteId();

    VisibilityState getVisibilityState();

    String getVisibleOn();

    String getUrl();

    String getName();

    String getDescription();

    AdditionalProductInfo getAdditionalInfo();

    List<RemoteProductImage> getImages();

    boolean isFeaturedProduct();

    List<String> getTags();

    List<String> getCategories();

    @Nullable
    RemoteSubscriptionPlan getSubscriptionPlan();

    class Visibility {
        public VisibilityState state;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        public String visibleOn;
    }

    /**
     * Only fullPath is exposed, through getUrl.
     */
    class ProductUrl {
        public String fullPath;
        public String collectionPath;
        public String productPath;
    }

}
