/*
 * Maps a type string to the constant whose list contains it, else UNKNOWN.
 */
package com.lorroza.android.analytics.push

enum class PushNotificationType(val types: List<String>) {
    TRAFFIC_ANOMALY(
        listOf(
            "pushNotifications.visits.high.title.noDomain",
            "pushNotifications.visits.high.title.domain"
        )
    ),

    UNKNOWN(listOf());

    companion object {
        fun fromString(type: String): PushNotificationType {
            // UNKNOWN's empty list never matches, so it is reached only through the elvis
            // fallback.
            return PushNotificationType.values().find { option -> type in option.types } ?: UNKNOWN
        }
    }
}
