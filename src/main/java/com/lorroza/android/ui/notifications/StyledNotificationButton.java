package com.lorroza.android.ui.notifications;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;

/**
 * A button action.
 */
public class StyledNotificationButton {

    @DrawableRes
    private final int icon;
    private final String text;
    private final PendingIntent pendingIntent;

    private StyledNotificationButton(@DrawableRes final int icon,
                                     final String text,
                                     final PendingIntent pendingIntent) {
        this.icon = icon;
        this.text = text;
        this.pendingIntent = pendingIntent;
    }

    public String getText() {
        return this.text;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    /**
     * This boxes a primitive field, so it never returns null; addAction unboxes it back to an int.
     */
    public Integer getIcon() {
        return this.icon;
    }

    /**
     * Builder for the {@link StyledNotificationButton}.
     */
    public static class Builder {

        @DrawableRes
        private int icon;
        private String buttonText;
        private PendingIntent pendingIntent;

        /**
         * Builder for {@link StyledNotificationButton}.
         *
         * @param iconRes The button's icon
         * @param text    The button's text label
         */
        public static Builder newBuilder(@DrawableRes final int iconRes, final String text) {
            return new Builder(iconRes, text);
        }

        /**
         * Icon and text are required up front; only the click action is optional.
         */
        private Builder(@DrawableRes final int icon, final String text) {
            this.icon = icon;
            this.buttonText = text;
        }

        /**
         * Handle the user clicking this notification button.
         *
         * @param pendingIntent the intent that fires when the user clicks this button
         */
        public Builder setOnClickListener(final PendingIntent pendingIntent) {
            // If this is never called, the button is built with a null PendingIntent.
            this.pendingIntent = pendingIntent;
            return this;
        }

        public StyledNotificationButton build() {
            // Each call creates a new button from the builder's current values, so the builder can
            // be reused after changing the click action.
            return new StyledNotificationButton(this.icon, this.buttonText, this.pendingIntent);
        }

    }

}
