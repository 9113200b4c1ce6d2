/*
 * Shared numeric constants used by Money's legacy Long conversions and hashCode.
 */
@file:JvmName("MoneyKt")

package com.lorroza.android.squarespaceapi.inventory.model

internal const val FRACTION_DIGITS = 2
internal const val HASH_CODE = 43
internal const val MULTIPLIER = 100
