package com.lorroza.android.analytics.ui.extensions

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws drawable using [cx],[cy] as center coordinates
 * and [radius] as halfLength for circle or halfSize for square
 */
fun Canvas.drawDrawable(cx: Float, cy: Float, radius: Float, drawable: Drawable) {
    // Int conversion truncates toward zero. For example, cx 10.6 with radius 5 gives left 5 and
    // right 15.
    drawDrawable((cx - radius).toInt(),
            (cy - radius).toInt(),
            (cx + radius).toInt(),
            (cy + radius).toInt(),
            drawable)
}

/**
 * Overwrites the drawable's bounds, and they stay set after this draw.
 */
fun Canvas.drawDrawable(left: Int, top: Int, right: Int, bottom: Int, drawable: Drawable) {
    drawable.setBounds(left, top, right, bottom)
    drawable.draw(this)
}
