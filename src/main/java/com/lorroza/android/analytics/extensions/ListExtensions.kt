package com.lorroza.android.analytics.extensions

/**
 * Takes the item out at fromPosition and puts it back at toPosition, shifting the ones between:
 * moving 2 to 0 on [a, b, c] gives [c, a, b].
 */
fun <T> move(items: MutableList<T>, fromPosition: Int, toPosition: Int) {
    items.add(toPosition, items.removeAt(fromPosition))
}
