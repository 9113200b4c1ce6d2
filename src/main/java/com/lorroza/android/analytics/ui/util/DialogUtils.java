/*
 * Builds the log-out confirmation dialog, with a confirm button wired to the caller's listener and
 * a cancel button. The dialog is returned unshown, so the caller must show it.
 */
package com.lorroza.android.analytics.ui.util;

import android.content.Context;

import com.lorroza.android.analytics.R;
import com.lorroza.android.ui.dialogs.StyledDialog;
import com.lorroza.android.ui.dialogs.StyledDialogButton;

public class DialogUtils {

  public static StyledDialog getLogOutDialog(Context context, final StyledDialog.OnClickListener clickListener) {
    final StyledDialog dialog = StyledDialog.Builder.newBuilder()
        .withContext(context)
        .withMessage(context.getString(R.string.log_out_prompt))
        .withRightButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.log_out_title))
            .setOnClickListener(clickListener)
            .build())
        .withTitle(context.getString(R.string.log_out_title))
        .withMiddleButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.cancel))
            .setActionAsCancel()
            .build())
        .build();
    // Being cancelable lets the back key dismiss the dialog without invoking clickListener.
    dialog.setCancelable(true);
    return dialog;
  }
}
