/*
 * Drill-down steps, with a loading state before each of the country and region levels.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

enum class DrilldownLevel {
    WORLD,
    LOADING_COUNTRY,
    COUNTRY,
    LOADING_REGION,
    REGION
}
