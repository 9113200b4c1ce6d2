/*
 * Lazily supplies the log text for anomaly pushes that arrive while detection is disabled.
 */
package com.lorroza.android.analytics.push

internal object AnomalyDetectionDisabledMessage: () -> String {
  override fun invoke(): String {
    return "Push notification received but Anomaly Detection disabled by BuildConfig"
  }

}
