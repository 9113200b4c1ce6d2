/*
 * Resolves string and plural resources through the injected application-qualified Resources, so
 * callers format text without holding a Context; each method delegates directly.
 */
package com.lorroza.android.analytics.internal

import android.content.res.Resources

import com.lorroza.android.analytics.di.qualifier.ForApplication

import javax.inject.Inject

class StringResolver @Inject constructor(@ForApplication val resources: Resources) {

    fun getString(stringRes: Int): String {
        return resources.getString(stringRes)
    }

    fun getString(stringRes: Int, vararg formatArgs: Any): String {
        return resources.getString(stringRes, *formatArgs)
    }

    /**
     * The quantity picks the plural form, then formatArgs fill its placeholders.
     */
    fun getQuantityString(pluralsRes: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(pluralsRes, quantity, *formatArgs)
    }

}
