/*
 * Scans a QR code with the back camera and hands its text back to the calling activity, under an
 * extra name the caller chooses. That name arrives in the launch intent or in saved state, and it
 * is required. Creation throws when the name is missing or blank. Camera permission is checked
 * once at creation; if it is missing, it is requested, and a later grant recreates the activity so
 * that creation runs again with the camera available. The reader is released in onPause and
 * restarted in onResume only when permission was held at creation. Detection, the stop button,
 * back, and closing the permission-denied dialog all finish through setQRScanResultAndFinish,
 * which reports RESULT_OK even when nothing was scanned.
 */
package com.lorroza.android.internaltools.impersonation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.SurfaceView
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.commons.permission.PermissionUtils
import com.lorroza.android.internaltools.R

import github.nisrulz.qreader.QRDataListener
import github.nisrulz.qreader.QREader

import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton

/**
 * Activity that only handles QR scanning of admin token
 */
internal class QRScanActivity : AppCompatActivity() {
    /**
     * The camera preview is drawn on this surface; it is assigned in onCreate before setupQRReader
     * reads its size.
     */
    private var mySurfaceView: SurfaceView? = null
    private var qrReader: QREader? = null
    /**
     * Set once in onCreate; onPause and onResume rely on it to know that qrReader was built, since
     * a later grant only takes effect through recreate().
     */
    private var hasCameraPermission = false
    /**
     * Extra name under which the scanned text is returned to the caller.
     */
    private var scannedDataKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internaltools_layout_qr_scanner)
        // The launch intent wins over saved state; the saved bundle is read only when the intent
        // lacks the extra.
        if (intent.hasExtra(SCANNED_DATA_EXTRA_KEY)) {
            scannedDataKey = intent.getStringExtra(SCANNED_DATA_EXTRA_KEY)
        } else if (savedInstanceState != null) {
            scannedDataKey = savedInstanceState.getString(SCANNED_DATA_EXTRA_KEY)
        }
        // A null or blank name would leave the caller nothing to read the result under, so
        // creation stops here.
        if (scannedDataKey == null || scannedDataKey!!.isBlank()) {
            throw ResultKeyMissingException()
        }
        hasCameraPermission = CAMERA_PERMISSION.let {
            PermissionUtils.checkPermissionGranted(
                this,
                it
            )
        }
        val stopButton = findViewById<Button>(R.id.btn_stop)
        stopButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                stopQRReaderAndFinish()
            }
        })
        mySurfaceView = findViewById(R.id.camera_view)
        // Without permission no reader is built, and hasCameraPermission stays false, so the
        // lifecycle methods leave qrReader alone.
        if (hasCameraPermission) {
            setupQRReader()
        } else {
            CAMERA_PERMISSION.let {
                PermissionUtils.requestPermission(
                    this,
                    it,
                    CAMERA_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * The listener finishes the activity on the first detection, passing the decoded text straight
     * through.
     */
    private fun setupQRReader() {
        // init QREader
        qrReader = QREader.Builder(this, mySurfaceView, object : QRDataListener {
            override fun onDetected(data: String?) {
                setQRScanResultAndFinish(data)
            }
        }).facing(QREader.BACK_CAM)
            .enableAutofocus(true)
            .height(mySurfaceView!!.height)
            .width(mySurfaceView!!.width)
            .build()
    }

    /**
     * Finishes with null data, so the caller gets RESULT_OK but no token.
     */
    private fun stopQRReaderAndFinish() {
        qrReader?.stop()
        setQRScanResultAndFinish()
    }

    /**
     * Releases the camera on every pause; together with initAndStart in onResume, the reader
     * restarts each time the activity returns.
     */
    override fun onPause() {
        super.onPause()
        if (hasCameraPermission) {
            // Cleanup in onPause()
            qrReader!!.releaseAndCleanup()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission) {
            qrReader!!.initAndStart(mySurfaceView!!)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Results for any other request code are ignored.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            PermissionUtils.onRequestPermissionsResult(grantResults, object : PermissionUtils.PermissionResultListener {
                override fun onPermissionGranted() {
                    // Checks the real permission state again before recreating; the rerun of
                    // onCreate then sees the permission and builds the reader.
                    if (CAMERA_PERMISSION.let {
                        PermissionUtils.checkPermissionGranted(
                            this@QRScanActivity,
                            it
                        )
                    }
                    ) {
                        recreate()
                    }
                }

                // On denial the user sees why the camera is needed, and closing the dialog returns
                // an empty result rather than leaving a screen that cannot scan.
                override fun onPermissionDenied() {
                    val dialog = StyledDialog.Builder.newBuilder()
                        .withContext(this@QRScanActivity)
                        .withMessage(getString(R.string.internaltools_qr_scan_camera_needed))
                        .withRightButton(
                            StyledDialogButton.Builder
                                .newBuilder(getString(R.string.internaltools_qr_permissions_close))
                                .setAsNegativeButton()
                                .setOnClickListener(object : StyledDialog.OnClickListener {
                                    override fun onClick(dialog: StyledDialog) {
                                        dialog.cancel()
                                        setQRScanResultAndFinish()
                                    }
                                })
                                .build()
                        )
                        .build()
                    dialog.show()
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Stored so that onCreate can restore the name when the intent does not carry it.
        outState.putString(SCANNED_DATA_EXTRA_KEY, scannedDataKey)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * The result is set before super so that the finishing activity carries it.
     */
    override fun onBackPressed() {
        setQRScanResultAndFinish()
        super.onBackPressed()
    }

    /**
     * For example, a scan of "abc" puts "abc" under the caller's name; with no argument the extra
     * holds null, so the caller's getStringExtra yields null.
     */
    private fun setQRScanResultAndFinish(data: String? = null) {
        val intent = Intent()
        intent.putExtra(scannedDataKey, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val SCANNED_DATA_EXTRA_KEY = "scanned_data_extra_key"
        private const val CAMERA_PERMISSION_REQUEST_CODE = 100
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

        /**
         * Utility method for starting this activity; an existing instance is brought to the top and reused
         *
         * @param activity          - Calling activity to return result to
         * @param requestCode       - Activity request code
         * @param resultReturnKey - Key to return result back via
         */
        @JvmStatic
        fun startQRScanActivityForResult(activity: Activity, requestCode: Int, resultReturnKey: String) {
            val intent = Intent(activity, QRScanActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP clears any activities above an existing instance and hands
            // the new intent to that instance instead of creating a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(SCANNED_DATA_EXTRA_KEY, resultReturnKey)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
