@file:JvmName("IntentExtensionsKt")

package com.lorroza.android.commons.extensions

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import java.util.Arrays

/**
 * Builds a human-readable representation of the Intent. The format should NOT be used for any purpose but logging.
 */
fun Intent.asString(): String = buildString {
    append(this@asString)
    append(" Extras { ")
    // When there are no extras, the literal text "null" is printed inside the braces.
    append(extras?.asString())
    append(" }")
}

/**
 * Builds a human-readable representation of the Bundle. The format should NOT be used for any purpose but logging.
 */
fun Bundle.asString(): String {
    // Entries appear in keySet() iteration order.
    val keys = keySet()
    // Nested bundles are printed recursively and arrays show their contents, so neither appears as
    // a bare object reference.
    val entries = keys.map { key -> entryString(key) }

    return buildString {
        append("Bundle[")
        // Example: keys a=1 and b=[1, 2] give "Bundle[a=1, b=[1, 2]]". An empty bundle gives
        // "Bundle[]".
        append(TextUtils.join(", ", entries))
        append("]")
    }
}

/**
 * Returns a string representation of one of the bundle's entry
 */
private fun Bundle.entryString(key: String): CharSequence =
    "$key=" + when (val value: Any? = get(key)) {
        is IntArray -> Arrays.toString(value)
        is ByteArray -> Arrays.toString(value)
        is BooleanArray -> Arrays.toString(value)
        is ShortArray -> Arrays.toString(value)
        is LongArray -> Arrays.toString(value)
        is FloatArray -> Arrays.toString(value)
        is DoubleArray -> Arrays.toString(value)
        is Array<*> -> Arrays.toString(value)
        is Bundle -> value.asString()
        else -> value
    }

/**
 * Converts the items of a [ClipData] to a kotlin list
 */
fun ClipData.toList(): List<ClipData.Item> = (0 until itemCount).map { index -> getItemAt(index) }
