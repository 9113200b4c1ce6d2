/*
 * Checked exception carrying a fixed message about the image resolution limit.
 */
package com.lorroza.android.squarespaceapi.utils;

public class ImageResolutionTooLargeException extends Exception {
    public ImageResolutionTooLargeException() {
        super("Image resolution should be less than 60 Megapixels.");
    }
}
