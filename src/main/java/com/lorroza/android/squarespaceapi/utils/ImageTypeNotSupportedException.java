/*
 * Checked exception with a fixed message naming the accepted image types.
 */
package com.lorroza.android.squarespaceapi.utils;

public class ImageTypeNotSupportedException extends Exception {
    public ImageTypeNotSupportedException() {
        super("We only support PNG, JPEG, and GIF image types.");
    }
}
