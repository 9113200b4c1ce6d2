/*
 * Shows long-duration Material snackbars in a CoordinatorLayout, recoloured with theme attributes
 * read through UIUtils.getThemeColor. showCacheSnackbar reports when cached data was last
 * refreshed, or a refresh error when no time is given. It also restyles the bar: padding removed,
 * a top border layout inflated into it, and the message centred with an error icon, a set typeface
 * and a fixed icon gap. showSnackbar shows a string resource with only the background and text
 * colours changed.
 */
package com.lorroza.android.analytics.ui.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.lorroza.android.analytics.R
import com.lorroza.android.ui.typeface.util.AvailableTypeface
import com.lorroza.android.ui.typeface.util.TypefaceUtils

fun showCacheSnackbar(layout: CoordinatorLayout, updatedOn: String?) {
    val context: Context = layout.context

    // A null updatedOn is treated as a failed refresh, so the error text is shown in place of a
    // timestamp.
    val message: String = if (updatedOn != null) {
        context.getString(R.string.detail_last_refreshed, updatedOn)
    } else {
        context.getString(R.string.refresh_error)
    }

    val snackbar: Snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG)

    with(snackbar.view) {
        setBackgroundColor(UIUtils.getThemeColor(context, R.attr.defaultBackgroundColor))
        setPadding(0, 0, 0, 0)

        (this as? FrameLayout)?.let {
            LayoutInflater.from(context).inflate(R.layout.top_border, it, true)
        }

        findViewById<TextView>(R.id.snackbar_text).run {
            setTextColor(UIUtils.getThemeColor(context, android.R.attr.textColorSecondary))
            typeface = TypefaceUtils.getTypeface(context, AvailableTypeface.GOTHAM_BOOK)
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0)
            compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.two_units)
        }
    }

    snackbar.show()
}

fun showSnackbar(layout: CoordinatorLayout, @StringRes messageRes: Int) {
    val context: Context = layout.context
    val snackbar: Snackbar = Snackbar.make(layout, messageRes, Snackbar.LENGTH_LONG)

    snackbar.view.run {
        setBackgroundColor(UIUtils.getThemeColor(context, R.attr.defaultBackgroundColor))

        findViewById<TextView>(R.id.snackbar_text).run {
            setTextColor(UIUtils.getThemeColor(context, android.R.attr.textColorSecondary))
        }
    }

    snackbar.show()
}
