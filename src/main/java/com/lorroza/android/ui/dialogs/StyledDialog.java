/*
 * Builds an AlertDialog from a shared layout with a title, message, optional edit field and up to
 * three buttons. A staged builder requires context, message and right button in that order before
 * the optional settings and build. build wraps the context in the theme's dialogStyle, or a light
 * default, and hands every value to the private constructor. The constructor inflates the layout,
 * finds and fills its views, hiding any view whose value is absent, then installs the body. Each
 * button click runs that button's listener with this dialog and dismisses afterwards if the button
 * asks for it.
 */
package com.lorroza.android.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.ui.R;

/**
 * Alert dialog with a common styled layout: an optional title, a message, an optional edit text and up to three
 * buttons.
 */
public final class StyledDialog extends AlertDialog {

    private final String title;

    private final CharSequence message;

    private final StyledDialogButton rightButton;

    private final StyledDialogButton middleButton;

    private final StyledDialogButton leftButton;

    private final String editText;

    /**
     * View references taken from the inflated body by findViews and filled only during
     * construction.
     */
    private TextView titleView;

    private TextView messageView;

    private TextView rightButtonView;

    private TextView middleButtonView;

    private TextView leftButtonView;

    private EditText editView;

    /**
     * Only an entry point; newBuilder returns the step object typed as the first stage, so the
     * required calls cannot be skipped.
     */
    public static class Builder {
        private Builder() {
        }

        public static BuilderContext newBuilder() {
            return new Steps();
        }

        public interface BuilderContext {
            public BuilderMessage withContext(Context context);
        }

        /**
         * Either form sets the same message field; the HTML form is parsed into styled text first.
         */
        public interface BuilderMessage {
            public BuilderRightButton withMessage(String message);

            public BuilderRightButton withHtmlMessage(String message);
        }

        public interface BuilderRightButton {
            public BuilderBuild withRightButton(StyledDialogButton rightButton);
        }

        /**
         * Final stage, whose optional settings can be called in any order before build. Anything
         * not set stays null or false, so the dialog is not cancelable unless cancelable(true) is
         * called.
         */
        public interface BuilderBuild {
            public BuilderBuild withTitle(String title);

            public BuilderBuild withLeftButton(StyledDialogButton leftButton);

            public BuilderBuild withMiddleButton(StyledDialogButton middleButton);

            public BuilderBuild withEditTextView(String editText);

            public BuilderBuild cancelable(boolean cancelable);

            public StyledDialog build();
        }

        /**
         * One mutable object implements every stage; each setter returns this, typed as the next
         * stage.
         */
        private static class Steps implements BuilderContext, BuilderMessage, BuilderRightButton, BuilderBuild {
            private String title;

            private CharSequence message;

            private String editText;

            private Context context;

            private StyledDialogButton rightButton;

            private StyledDialogButton middleButton;

            private StyledDialogButton leftButton;

            private boolean cancelable;

            @Override
            public BuilderBuild withTitle(String title) {
                this.title = title;
                return this;
            }

            @Override
            public BuilderRightButton withMessage(String message) {
                this.message = message;
                return this;
            }

            @Override
            public BuilderRightButton withHtmlMessage(String message) {
                // API 24 and later take a mode flag; older releases have only the single-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.message = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    this.message = Html.fromHtml(message);
                }
                return this;
            }

            @Override
            public BuilderMessage withContext(Context context) {
                this.context = context;
                return this;
            }

            @Override
            public BuilderBuild withRightButton(StyledDialogButton rightButton) {
                this.rightButton = rightButton;
                return this;
            }

            @Override
            public BuilderBuild withLeftButton(StyledDialogButton leftButton) {
                this.leftButton = leftButton;
                return this;
            }

            @Override
            public BuilderBuild withMiddleButton(StyledDialogButton middleButton) {
                this.middleButton = middleButton;
                return this;
            }

            @Override
            public BuilderBuild withEditTextView(String editText) {
                this.editText = editText;
                return this;
            }

            @Override
            public BuilderBuild cancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            @Override
            public StyledDialog build() {
                // Zero means the theme defines no dialogStyle, so the library's light style is
                // used instead.
                int defaultStyle = Utils.getStyleResId(context, R.attr.dialogStyle);
                if (defaultStyle == 0) {
                    defaultStyle = R.style.StyledDialogLight;
                }
                // Wrapping makes the chosen style apply to the views the dialog inflates.
                Context safeContext = new ContextThemeWrapper(context, defaultStyle);

                return new StyledDialog(safeContext, title, message, editText, leftButton, middleButton, rightButton,
                        cancelable);
            }
        }

    }

    private StyledDialog(Context context, String title, CharSequence message, String editText,
            StyledDialogButton leftButton, StyledDialogButton middleButton, StyledDialogButton rightButton,
            boolean isCancelable) {

        super(context);
        this.title = title;
        this.message = message;
        this.editText = editText;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;

        // Load layout and find constituent views
        @SuppressLint("InflateParams")
        View body = getLayoutInflater().inflate(R.layout.styled_dialog_layout, null);
        // Views must be found before populateViews reads them, and both happen before setView so
        // the body is complete when attached.
        findViews(body);
        populateViews();

        setView(body);
        setCancelable(isCancelable);
    }

    private void findViews(View body) {
        titleView = body.findViewById(R.id.styled_notification_title);
        messageView = body.findViewById(R.id.styled_notification_message);
        editView = body.findViewById(R.id.styled_edit_view);
        leftButtonView = body.findViewById(R.id.styled_notification_left_button);
        middleButtonView = body.findViewById(R.id.styled_notification_middle_button);
        rightButtonView = body.findViewById(R.id.styled_notification_right_button);
    }

    private void populateViews() {
        populateTextView(titleView, title);
        populateTextView(messageView, message);

        populateEditView(editView, editText);
        populateButtonView(rightButtonView, rightButton);
        populateButtonView(leftButtonView, leftButton);
        populateButtonView(middleButtonView, middleButton);
    }

    /**
     * A null button hides its view. The color is a theme attribute resolved through the dialog's
     * themed context. Without a listener no click handler is set, so dismissOnClick then has no
     * effect.
     */
    private void populateButtonView(TextView button, StyledDialogButton styledDialogButton) {
        if (styledDialogButton != null) {
            button.setText(styledDialogButton.getText());
            if (styledDialogButton.getColor() != null) {
                int color = Utils.getThemeColor(getContext(), styledDialogButton.getColor());
                button.setTextColor(color);
            }
            if (styledDialogButton.getOnClickListener() != null) {
                button.setOnClickListener(getViewClickListenerFromDialogListener(styledDialogButton));
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text hides the view; LinkMovementMethod makes links in HTML messages
     * clickable.
     */
    private void populateTextView(TextView textView, CharSequence value) {
        if (value != null && value.length() > 0) {
            textView.setText(value);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-null value, even empty, shows the field with the cursor at the end and asks for the
     * soft keyboard; null hides it. A failure is only logged, so the dialog is still built.
     */
    private void populateEditView(EditText editView, String value) {
        if (value != null) {
            try {
                editView.setText(value);
                editView.setSelection(editView.getText().length());
                Window window = getWindow();
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            } catch (Exception e) {
                Log.e("StyledDialog", "SetEditView failure", e);
            }
        } else {
            editView.setVisibility(View.GONE);
        }
    }

    /**
     * Also works when the field was hidden, since the view still exists; it returns whatever text
     * that view holds.
     */
    public String getEditTextString() {
        return editView.getText().toString();
    }

    private View.OnClickListener getViewClickListenerFromDialogListener(final StyledDialogButton styledDialogButton) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read getEditTextString or
                // change the dialog.
                styledDialogButton.getOnClickListener().onClick(StyledDialog.this);
                if (styledDialogButton.getDismissOnClick()) {
                    dismiss();
                }
            }

        };
    }

    public interface OnClickListener {
        void onClick(StyledDialog styledDialog);
    }

}
