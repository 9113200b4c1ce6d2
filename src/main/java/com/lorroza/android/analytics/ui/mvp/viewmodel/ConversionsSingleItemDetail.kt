/*
 * A single label and value pair, both already held as strings.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ConversionsSingleItemDetail(val label: String, val value: String)
