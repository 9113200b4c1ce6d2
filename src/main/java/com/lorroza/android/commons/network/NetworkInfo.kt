package com.lorroza.android.commons.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import androidx.annotation.VisibleForTesting

/**
 * Basic output of a network info.
 */
data class NetworkInfo(
    /**
     * Return the registered cellular operator name in the system.
     *
     * @return name of cellular operator. IE: Sprint <br></br>
     * return empty if not available
     */
    val cellularProvider: String,
    /**
     * Return the current connection type. Ie; wwan, wifi and what the application should use as connection types. "N/A" is a status value
     *
     * @return connection type
     */
    val connectionType: String,
    /**
     * Return the network type. This the network connection details in a generalized form
     *
     * @return the basic network class ie: 2g "N/A" is a status value
     */
    val radioType: String
) {

    /**
     * Managers are looked up from the application context. A missing manager yields empty strings,
     * not "N/A".
     */
    constructor(context: Context): this(
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?,
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    )

    /**
     * With no active network, connection type and radio type are both empty. "N/A" appears only
     * when a network exists but its type or subtype is unmatched.
     */
    private constructor(
        connectivityManager: ConnectivityManager?,
        telephonyManager: TelephonyManager?
    ) : this(
        telephonyManager?.networkOperatorName ?: "",
        connectivityManager?.activeNetworkInfo?.let { net ->
            getConnectionTypeFromNetworkInfo(net)
        } ?: "",
        connectivityManager?.activeNetworkInfo?.let { net ->
            getRadioTypeFromNetworkInfo(net)
        } ?: ""
    )

    companion object {

        // Only the subtype is inspected, against mobile network types. Any subtype not listed
        // here, including an unknown one, maps to "N/A".
        @VisibleForTesting
        internal fun getRadioTypeFromNetworkInfo(networkInfo: android.net.NetworkInfo): String =
            when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT -> {
                    "2g"
                }
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPA -> {
                    "3g"
                }
                TelephonyManager.NETWORK_TYPE_LTE -> {
                    "4g"
                }
                else -> "N/A"
            }

        private fun getConnectionTypeFromNetworkInfo(networkInfo: android.net.NetworkInfo): String {
            return when {
                // Checked first so a disconnected Wi-Fi or mobile network reports "offline" rather
                // than its type.
                !networkInfo.isConnected -> {
                    "offline"
                }
                (networkInfo.type == ConnectivityManager.TYPE_WIFI) -> {
                    "wifi"
                }
                (networkInfo.type == ConnectivityManager.TYPE_MOBILE) -> {
                    "wwan"
                }
                else -> {
                    "N/A"
                }
            }
        }
    }
}
