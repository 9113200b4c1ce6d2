package com.britevex.kandroid

import android.view.View

/**
 * True shows the view; false removes it from the layout (GONE), so it takes no space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
