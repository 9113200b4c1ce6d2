/*
 * Shows a styled dialog built from a ProviderModel and runs the model's action when its right
 * button is tapped. show() builds and shows the dialog, keeps it in dialog and logs the action
 * start. A tap opens a progress dialog and subscribes to the action's Completable, keeping the
 * subscription in disposable. On completion either everything is dismissed or only the progress
 * closes; on error the progress closes, the failure is logged and a toast appears. dismiss()
 * cancels both dialogs and disposes the subscription.
 */
package com.lorroza.android.appmanagement.ui

import android.content.Context
import android.widget.Toast

import com.lorroza.android.appmanagement.AppManagementOpLogger
import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import com.lorroza.android.ui.dialogs.StyledProgressDialog

import io.reactivex.disposables.Disposable

class ManagementDialog(
    private val context: Context,
    private val providerModel: ProviderModel,
    opEventLogger: OpEventLogger = DefaultOpEventLogger()
) {

    private val appManagementOpLogger: AppManagementOpLogger = AppManagementOpLogger(opEventLogger)
    private var disposable: Disposable? = null
    private var dialog: StyledDialog? = null
    private var progressBar: StyledProgressDialog? = null

    fun show() {
        val dialogBuilder = StyledDialog.Builder.newBuilder()
            .withContext(context)
            .withHtmlMessage(providerModel.message)
            .withRightButton(
                StyledDialogButton.Builder
                    .newBuilder(providerModel.action.title)
                    .setAsNeutralButton()
                    .setOnClickListener { onUserAction(providerModel.action) }
                    .build()
            )

        providerModel.title?.let { dialogBuilder.withTitle(it) }

        // Only dismissable models get a cancel button; otherwise the action button is the only
        // button added here.
        if (providerModel.dismissable) {
            dialogBuilder.withMiddleButton(
                StyledDialogButton.Builder.newBuilder(context.getString(R.string.lib_app_management_cancel)).setActionAsCancel().build()
            )
        }

        val originDialog = dialogBuilder.build()
        originDialog.show()
        dialog = originDialog

        appManagementOpLogger.actionStart(providerModel.trackerPrefix)
    }

    private fun onUserAction(action: Action) {
        // The progress dialog cannot be cancelled or touched away, so the user waits until the
        // action finishes or fails.
        progressBar = StyledProgressDialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        // Each tap starts a new subscription and overwrites disposable, so dismiss() disposes only
        // the latest one.
        disposable = action.actionItem.actionCompletable
            .subscribe(
                {
                    // Success is logged only in this branch; otherwise just the progress closes
                    // and the main dialog stays open for another tap.
                    if (action.dismissesOnCompletion)
                    {
                        appManagementOpLogger.actionSuccess(providerModel.trackerPrefix)
                        this.dismiss()
                    }
                    else
                    {
                        progressBar?.cancel()
                    }
                },
                {
                    LOG.error("Error showing progress", it)
                    progressBar?.cancel()
                    appManagementOpLogger.pickFail(providerModel.trackerPrefix, it)
                    Toast.makeText(context, context.getString(R.string.lib_app_management_action_error_toast), Toast.LENGTH_LONG).show()
                }
            )
    }

    /**
     * False before show() has run, because dialog is still null.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun dismiss() {
        progressBar?.cancel()
        dialog?.cancel()
        // Disposing stops a running action, so its callbacks no longer touch the closed dialogs.
        disposable?.dispose()
    }

    companion object {
        private val LOG = Logger(ManagementDialog::class.java)
    }
}
