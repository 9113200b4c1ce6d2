/*
 * Checked exception with a fixed message for a zero-length image file.
 */
package com.lorroza.android.squarespaceapi.utils;

public class ImageSizeTooSmallException extends Exception {
    public ImageSizeTooSmallException() {
        super("Image size is 0.");
    }
}
