/*
 * Immutable description of one dialog button: label, a theme attribute for its text color, the
 * click action and whether the dialog closes afterwards. StyledDialog reads these through the
 * getters when it fills its button views.
 */
package com.lorroza.android.ui.dialogs;

import androidx.annotation.AttrRes;

import com.lorroza.android.ui.R;

public class StyledDialogButton {

    private final String text;

    @AttrRes
    private final Integer color;

    private final StyledDialog.OnClickListener onClickListener;

    private final boolean dismissOnClick;

    public static class Builder {
        private String text;

        /**
         * A theme attribute id rather than a color value; it defaults to the neutral button color,
         * so every button gets a color unless it is changed.
         */
        @AttrRes
        private Integer color = R.attr.dialogNeutralButtonColor;

        private StyledDialog.OnClickListener onClickListener;

        /**
         * Off by default, so a click runs the listener but leaves the dialog open unless the
         * listener closes it.
         */
        private boolean dismissOnClick = false;

        private Builder(String text) {
            this.text = text;
        }

        public static Builder newBuilder(String text) {
            return new Builder(text);
        }

        /**
         * Uses the standard neutral button theme color. This method is noop.
         */
        @Deprecated
        public Builder setAsNeutralButton() {
            return this;
        }

        @Deprecated
        public Builder setAsNegativeButton() {
            color = R.attr.dialogNegativeButtonColor;
            return this;
        }

        /**
         * Replaces any earlier listener, and a later setOnClickListener replaces this one.
         * Cancelling also dismisses the dialog, so dismissOnClick is not needed here.
         */
        public Builder setActionAsCancel() {
            onClickListener = new StyledDialog.OnClickListener() {
                @Override
                public void onClick(StyledDialog styledDialog) {
                    styledDialog.cancel();
                }
            };
            return this;
        }

        public Builder setOnClickListener(StyledDialog.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            this.dismissOnClick = dismiss;
            return this;
        }

        /**
         * Without a setOnClickListener or setActionAsCancel call the listener stays null, and
         * StyledDialog then installs no click handler.
         */
        public StyledDialogButton build() {
            return new StyledDialogButton(text, color, onClickListener, dismissOnClick);
        }
    }

    private StyledDialogButton(String text, Integer color, StyledDialog.OnClickListener onClickListener,
            boolean dismissOnClick) {
        this.text = text;
        this.color = color;
        this.onClickListener = onClickListener;
        this.dismissOnClick = dismissOnClick;
    }

    public String getText() {
        return text;
    }

    public StyledDialog.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @AttrRes
    public Integer getColor() {
        return color;
    }

    public boolean getDismissOnClick() {
        return dismissOnClick;
    }

}
