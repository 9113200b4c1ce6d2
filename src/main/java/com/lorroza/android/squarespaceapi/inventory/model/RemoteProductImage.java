/*
 * Product image with id, URL and original dimensions, filled by Gson.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

public class RemoteProductImage {

    public String id;

    public String url;

    public ImageSize originalSize;

    /**
     * Width and height stay 0 when absent from the JSON.
     */
    public static class ImageSize {
        public int width;
        public int height;
    }

}
