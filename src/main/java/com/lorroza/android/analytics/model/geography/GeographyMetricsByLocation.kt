/*
 * Visit count for one named location; the id and both coordinates are nullable, so callers must
 * handle locations that lack them.
 */
package com.lorroza.android.analytics.model.geography

data class GeographyMetricsByLocation(val visits: Int,
                                      val name: String,
                                      val locationId: String?,
                                      val lat: Double?,
                                      val long: Double?)
