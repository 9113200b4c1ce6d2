/*
 * Checked exception carrying a fixed message about the file size limit.
 */
package com.lorroza.android.squarespaceapi.utils;

public class ImageSizeTooLargeException extends Exception {
    public ImageSizeTooLargeException() {
        super("Max image size should be less than 20 MegaBytes.");
    }
}
