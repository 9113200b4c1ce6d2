/*
 * Rasterizes a VectorDrawable into a new ARGB_8888 bitmap at its intrinsic size.
 */
package com.lorroza.android.analytics.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable

val VectorDrawable.bitmap: Bitmap get() {
    val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Sets this drawable's bounds to cover the whole bitmap, so the vector fills it.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
