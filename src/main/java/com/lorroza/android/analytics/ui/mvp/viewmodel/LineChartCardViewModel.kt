/*
 * Sealed root with no body, whose subclasses form the closed set of line chart card variants.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class LineChartCardViewModel
