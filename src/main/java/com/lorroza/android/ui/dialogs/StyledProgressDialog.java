/*
 * Dialog with a progress bar and an optional message, styled with the theme's dialogStyle or a
 * light default. The visibility setters can be called before the dialog is shown. Until onCreate
 * has found the views, they only store the value, and onCreate then applies the stored values.
 */
package com.lorroza.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.ui.R;

import org.jetbrains.annotations.NotNull;

public class StyledProgressDialog extends Dialog {

    private ProgressBar progressBar;

    private TextView messageTextView;

    private CharSequence message;

    /**
     * The message view stays hidden unless a message was passed in or setMessageVisibility changes
     * it.
     */
    private int messageVisibility = View.GONE;

    /**
     * Zero is View.VISIBLE, so the progress bar shows unless hidden through
     * setProgressBarVisibility.
     */
    private int progressVisibility;

    public StyledProgressDialog(@NotNull Context context, @StyleRes Integer styleRes) {

        super(context, styleRes);

    }

    public StyledProgressDialog(@NonNull Context context) {
        this(context, getStyleResource(context));
    }

    public StyledProgressDialog(@NonNull Context context, final CharSequence message) {
        this(context, getStyleResource(context));
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_styled_progress);

        progressBar = findViewById(R.id.styled_progress_progressbar);
        setProgressBarVisibility(progressVisibility);

        messageTextView = findViewById(R.id.styled_progress_textview);
        // A non-null message forces the message visible, overriding any earlier
        // setMessageVisibility call.
        if (message != null) {
            messageVisibility = View.VISIBLE;
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setMessageVisibility(messageVisibility);
    }

    public void setMessageVisibility(int visibility) {
        messageVisibility = visibility;
        if (messageTextView != null) {
            messageTextView.setVisibility(visibility);
        }
    }

    public void setProgressBarVisibility(int visibility) {
        progressVisibility = visibility;
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * Same lookup as StyledDialog's builder: zero means the theme has no dialogStyle, so the light
     * style is used.
     */
    private static int getStyleResource(Context context) {
        int styleResId = Utils.getStyleResId(context, R.attr.dialogStyle);

        if (styleResId == 0) {
            styleResId = R.style.StyledDialogLight;
        }

        return styleResId;
    }

}
