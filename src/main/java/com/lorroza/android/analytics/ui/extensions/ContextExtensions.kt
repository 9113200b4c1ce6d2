/*
 * Context helpers that read theme attributes, colors, dimensions and drawables, and turn bitmap or
 * vector drawable resources into a Bitmap.
 */
package com.lorroza.android.analytics.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.lorroza.android.analytics.R

fun Context.getSelectableItemBackgroundResource(): Int = getResId(R.attr.selectableItemBackground)

/**
 * Bitmap drawables return their own bitmap and vector drawables are rendered through the
 * VectorDrawable.bitmap extension; any other type, or a null drawable, throws
 * IllegalArgumentException.
 */
fun Context.getBitmap(@DrawableRes drawableResId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableResId)
    return when (drawable) {
        is BitmapDrawable -> drawable.bitmap
        is VectorDrawable -> drawable.bitmap
        else -> throw IllegalArgumentException("Unsupported drawable type $drawable")
    }
}

fun Context.getColorCompat(resId: Int) =
        ContextCompat.getColor(this, resId)

fun Context.getDimension(resId: Int) = this.resources.getDimension(resId)

/**
 * Resolves the theme attribute, following references, and returns the id of the resource it points
 * to.
 */
fun Context.getResId(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attribute, value, true)
    return value.resourceId
}

/**
 * Unlike getResId, returns the resolved data, which for a color attribute holds the color value
 * itself.
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrRes, value, true)
    return value.data
}
