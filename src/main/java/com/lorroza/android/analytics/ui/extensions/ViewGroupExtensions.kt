/*
 * Walks a view hierarchy depth-first, recursing into nested ViewGroups and applying the typeface
 * to every TextView it reaches; other views are skipped.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorroza.android.ui.typeface.util.AvailableTypeface

fun ViewGroup.forEachChild(func: (View) -> Unit) {
    for (i in 0 until childCount) {
        func(getChildAt(i))
    }
}

fun ViewGroup.applyFont(typeface: AvailableTypeface) {
    forEachChild { view ->
        if (view is ViewGroup) {
            view.applyFont(typeface)
        } else if (view is TextView) {
            view.applyTypeface(typeface)
        }
    }
}
