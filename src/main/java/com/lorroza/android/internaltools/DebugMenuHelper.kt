/*
 * Builds a hidden debug menu that opens after repeated taps and lets the user point the app at a
 * different backend host. handleDebugClick counts taps and then shows an environment list. A pick
 * goes through handlePickerDialog to a development token dialog, a numbered QA list, a custom URL
 * field, or straight to validateAndSetUrl. Every path that sets or resets the host ends by
 * restarting the whole app. Open dialogs are kept in fields so that dismissExistingDialogs and
 * cleanup can cancel them, and activity results are forwarded to the impersonation helper.
 */
package com.lorroza.android.internaltools

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.api.environments.Environment
import com.lorroza.android.commons.util.ActivityResultHandler
import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.ui.toast.ToastUtils
import java.net.URL

class DebugMenuHelper(
    private val activity: Activity,
    private val clientFactory: ClientFactory,
    impersonationCallbacks: ImpersonationHelper.ImpersonationCallbacks
) : ActivityResultHandler {
    private val impersonationHelper: ImpersonationHelper
    /**
     * Counts taps across calls and is never reset, so after the eighth tap every further tap tries
     * to open the menu.
     */
    private var secretClickCounter = 0
    /**
     * These dialog fields may still point at dismissed dialogs, which is why every check also
     * tests isShowing before acting.
     */
    private var debugDialog: AlertDialog? = null
    private var qaDialog: AlertDialog? = null
    private var customDialog: AlertDialog? = null
    private var devDialog: AlertDialog? = null

    fun handleDebugClick() {
        secretClickCounter += 1
        if (secretClickCounter < TAPS_TO_LAUNCH_SECRET_MENU) {
            return
        }
        // If the menu is already on screen, extra taps do nothing instead of stacking a second
        // copy.
        val isOpen = debugDialog != null && debugDialog!!.isShowing
        if (isOpen) {
            return
        }
        // Cancels any submenu still showing before the fresh menu appears.
        dismissExistingDialogs()

        //only show the Custom host option in debug builds
        val displayNames = Stream.of(Environment.displayNames())
            .filter { Environment.CUSTOM.displayName != it || AppUtils.isDebugBuild(activity) }
            .collect(Collectors.toList())
        // Item clicks pass the adapter position to handlePickerDialog, the positive button resets
        // the host, and the neutral button starts impersonation.
        debugDialog = getBasicListAlertDialog(displayNames) { _, which -> handlePickerDialog(which) }
            .setTitle(R.string.internaltools_debug_dialog_title)
            .setPositiveButton(
                R.string.internaltools_debug_negative
            ) { _, _ -> resetHostname() }
            .setNeutralButton(
                R.string.internaltools_admin_button
            ) { _, _ -> impersonationHelper.start() }
            .create()
        debugDialog!!.show()
    }

    /**
     * Meant for the owner to call on teardown, so that no dialog is left showing and the
     * impersonation helper's own cleanup runs.
     */
    fun cleanup() {
        dismissExistingDialogs()
        impersonationHelper.cleanup()
    }

    private fun dismissExistingDialogs() {
        debugDialog?.takeIf { it.isShowing }?.cancel()
        qaDialog?.takeIf { it.isShowing }?.cancel()
        customDialog?.takeIf { it.isShowing }?.cancel()
        devDialog?.takeIf { it.isShowing }?.cancel()
    }

    /**
     * Clears any override through the host manager, then restarts the app so the reset is applied.
     */
    private fun resetHostname() {
        clientFactory.hostManager.reset()
        AppUtils.restartEntireApp(activity.application)
    }

    /**
     * Returns the builder rather than a dialog so that callers can add a title or buttons before
     * create(); the cancel button has an empty handler and only closes the dialog.
     */
    private fun getBasicListAlertDialog(
        displayNames: Collection<String>,
        itemSelectListener: DialogInterface.OnClickListener
    ): AlertDialog.Builder {
        val basicAdapter = ArrayAdapter<String>(
            activity,
            R.layout.internaltools_basic_single_choice_dialog_item
        )
        basicAdapter.addAll(displayNames)
        val builder = AlertDialog.Builder(activity)
        builder.setAdapter(
            basicAdapter
        ) { dialog, position -> itemSelectListener.onClick(dialog, position) }
        builder.setNegativeButton(R.string.internaltools_cancel) { _, _ -> }
        return builder
    }

    private fun handlePickerDialog(position: Int) {
        // Development, QA and custom need further input and return early; any other entry falls
        // through and is applied at once with its stored url.
        val environment = Environment.enumAtPosition(position)
        when (environment) {
            Environment.DEVELOPMENT -> {
                showDevelopmentDialog()
                return
            }
            Environment.QA -> {
                showQaDialog()
                return
            }
            Environment.CUSTOM -> {
                showCustomUrlDialog()
                return
            }
            else -> {
            }
        }
        val environmentName = environment!!.name
        val environmentUrl = environment.url
        validateAndSetUrl(environmentName, environmentUrl, null)
    }

    private fun showDevelopmentDialog() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.internaltools_dialog_debug_development, null)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.internaltools_debug_dialog_title)
            .setView(view)
        // The field is looked up here, but its text is read only when the positive button is
        // clicked, so the typed token is what gets passed.
        val textInputOverrideToken = view.findViewById<TextInputEditText>(R.id.override_token)
        builder.setPositiveButton(
            R.string.internaltools_debug_positive
        ) { _, _ -> validateAndSetUrl(Environment.DEVELOPMENT.name, Environment.DEVELOPMENT.url, textInputOverrideToken.text.toString()) }
        builder.setNegativeButton(R.string.internaltools_cancel) { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
        val dialog = builder.create()
        dialog.show()
        devDialog = dialog
    }

    private fun showQaDialog() {
        val displayNames = Environment.qaDisplayNames()
        val dialog = getBasicListAlertDialog(displayNames) { _, which -> handleQaPickerDialog(which) }.create()
        dialog.show()
        qaDialog = dialog
    }

    private fun showCustomUrlDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.internaltools_dialog_debug, null)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.internaltools_debug_dialog_title)
            .setView(view)
        val textInputEditText = view.findViewById<TextInputEditText>(R.id.hostname_edit_text)
        builder.setPositiveButton(
            R.string.internaltools_debug_positive
        ) { _, _ -> validateAndSetUrl(Environment.CUSTOM.name, textInputEditText.text.toString(), null) }
        builder.setNegativeButton(
            R.string.internaltools_cancel
        ) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
        customDialog = dialog
    }

    private fun handleQaPickerDialog(position: Int) {
        val environmentName = Environment.QA.name
        val envUrl = Environment.QA.url
        // The QA url is a format template; the first entry (position 0) substitutes 1, and the
        // second substitutes 2.
        val qaEnvironment = String.format(envUrl, position + 1)
        validateAndSetUrl(environmentName, qaEnvironment, null)
    }

    private fun validateAndSetUrl(
        environmentName: String,
        newUrl: String,
        tokenOverride: String?
    ) {
        // Null means the string could not be parsed as a URL, which leads to the malformed-url
        // toast instead of a host change.
        val url: URL? = ValidationUtils.validateAndConvertToURL(newUrl)
        if (url != null) {
            try {
                setHostName(environmentName, url, tokenOverride)
            } catch (e: Exception) {
                LOG.error("Error overriding host parameters", e)
                ToastUtils.show(activity, R.string.internaltools_host_set_error)
            }
        } else {
            ToastUtils.show(activity, R.string.internaltools_malformed_url_error)
        }
    }

    @Throws(Exception::class)
    private fun setHostName(environmentName: String, url: URL, tokenOverride: String?) {
        // Only the protocol and host are taken from the URL, so any port, path or query typed by
        // the user is dropped.
        clientFactory.hostManager.set(environmentName, url.protocol, url.host, tokenOverride)
        AppUtils.restartEntireApp(activity.application)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Both result methods delegate to the impersonation helper, since this class starts no
        // activities itself.
        return impersonationHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun canHandleActivityResult(requestCode: Int): Boolean {
        return impersonationHelper.canHandleActivityResult(requestCode)
    }

    companion object {
        private val LOG: Logger = Logger(
            DebugMenuHelper::class.java
        )
        /**
         * Number of taps on the trigger needed before the menu appears.
         */
        private const val TAPS_TO_LAUNCH_SECRET_MENU = 8
    }

    init {
        impersonationHelper = ImpersonationHelper(activity, impersonationCallbacks)
    }
}
