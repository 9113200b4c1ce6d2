package com.lorroza.android.internaltools.impersonation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.commons.util.ActivityResultHandler
import com.lorroza.android.internaltools.R
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Runs the impersonation flow: a dialog where an admin token is entered or scanned from a QR code
 */
class ImpersonationHelper(
    private val activity: Activity,
    private val callbacks: ImpersonationCallbacks,
    opEventLogger: OpEventLogger = DefaultOpEventLogger(),
) : ActivityResultHandler {
    /**
     * Callbacks for communicating back to information entered by user
     */
    interface ImpersonationCallbacks {
        /**
         * Token that was entered by the user for admin
         */
        fun onImpersonationFinished(token: String)
    }

    /**
     * Set on each createAlertDialog call; the OK button reads it, so it holds the field of the
     * latest dialog.
     */
    private var dialogInputTextView: TextInputEditText? = null
    private var dialog: AlertDialog? = null
    private val opEventLogger = ImpersonationOpEventLogger(opEventLogger)

    /**
     * Starts a QR scanning activity which will send back the result to activity that called it
     */
    private fun startQRScanningActivity() {
        // The result is delivered to the host activity, which must forward it to onActivityResult
        // here; the token comes back in the extra named by QR_ACTIVITY_DATA_KEY.
        QRScanActivity.startQRScanActivityForResult(activity, QR_ACTIVITY_REQUEST_CODE, QR_ACTIVITY_DATA_KEY)
    }

    /**
     * Inflates the impersonation dialog with a token input and a QR scan button
     */
    private fun createAlertDialog(): AlertDialog {
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.internaltools_dialog_impersonation,
            null
        )
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder
            .setTitle(R.string.internaltools_admin_dialog_title)
            .setView(rootView)

        dialogInputTextView = rootView.findViewById<TextInputEditText>(R.id.config_edit_text)
        val qrScanButton = rootView.findViewById<View>(R.id.config_scan)

        dialogBuilder.setPositiveButton(
            R.string.internaltools_ok,
            DialogInterface.OnClickListener { dialogInterface, _ ->
                val tokenValue = dialogInputTextView!!.getText().toString()
                // Passes the typed text as is, so it may be empty, unlike the QR path, which skips
                // blank tokens.
                callbacks.onImpersonationFinished(tokenValue)
                dialogInterface.cancel()
            }
        )

        dialogBuilder.setNegativeButton(
            R.string.internaltools_cancel,
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.cancel() }
        )

        val dialog = dialogBuilder.create()
        // set onclick listener for qrScanButton
        qrScanButton.setOnClickListener(View.OnClickListener { startQRScanningActivity() })
        return dialog
    }

    @UiThread
    fun start() {
        // Cancels a dialog that is still showing, so calling start twice never stacks two dialogs.
        dismissExistingDialogs()
        val dialog = createAlertDialog()
        dialog.show()
        // Kept so cleanup and onActivityResult can close the dialog later.
        this.dialog = dialog
        opEventLogger.start()
    }

    @UiThread
    fun cleanup() {
        dismissExistingDialogs()
    }

    /**
     * Removes any existing dialogs from the screen if they're open
     */
    private fun dismissExistingDialogs() {
        // Only a showing dialog is cancelled; before the first start this is null and nothing
        // happens.
        val currentDialog = (dialog?.takeIf { it.isShowing } ?: null)
        currentDialog?.cancel()
    }

    @UiThread
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        if (!canHandleActivityResult(requestCode)) {
            return false
        }
        // A missing or blank token (stop button, back press, camera denied) gives no callback. The
        // dialog still closes and success is still logged.
        val token = data.getStringExtra(QR_ACTIVITY_DATA_KEY)
        if (token != null && !token.isBlank()) {
            callbacks.onImpersonationFinished(token)
        }
        opEventLogger.success()
        dialog?.cancel()
        return true
    }

    override fun canHandleActivityResult(requestCode: Int): Boolean {
        // Matched by request code alone, so this code must differ from any other request code the
        // host activity uses.
        return requestCode == QR_ACTIVITY_REQUEST_CODE
    }

    companion object {
        private const val QR_ACTIVITY_DATA_KEY = "qr_data_key"
        private const val QR_ACTIVITY_REQUEST_CODE = 110
    }
}
