package com.lorroza.android.commons.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

/**
 * Static helpers around ActivityCompat for requesting runtime permissions and handling their
 * results.
 */
class PermissionUtils {

    interface PermissionResultListener {
        fun onPermissionGranted()

        fun onPermissionDenied()
    }

    companion object {

        /**
         * Automatically handles the results from the system request dialog. You provide a
         * [permissionResultListener] to handle the results appropriately.
         */
        @JvmStatic
        fun onRequestPermissionsResult(
            grantResults: IntArray,
            permissionResultListener: PermissionResultListener
        ) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()) {
                // One callback fires per entry. A request for two permissions can therefore fire
                // both onPermissionGranted and onPermissionDenied, or the same one twice. The
                // listener is never told which permission a call refers to.
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionResultListener.onPermissionGranted()
                    } else {
                        permissionResultListener.onPermissionDenied()
                    }
                }
            }
        }

        /**
         * Requests permissions to be granted to this application.
         */
        @JvmStatic
        fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                requestCode
            )
        }

        /**
         * Single-permission overload that wraps the permission in a one-element array.
         */
        @JvmStatic
        fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                requestCode
            )
        }


        /**
         * Checks whether [permission] is currently granted.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun checkPermissionGranted(context: Context, permission: String): Boolean {
            // Any result other than PERMISSION_GRANTED counts as not granted.
            return ActivityCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
