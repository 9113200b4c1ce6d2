package com.lorroza.android.analytics.ui.extensions

import android.animation.Animator

/**
 * Cancels and restarts animation
 */
fun Animator.restart() {
    cancel()// Make sure the animation is not already running
    start()
}

/**
 * Calls function only on cancel; the end, repeat and start callbacks do nothing.
 */
fun Animator.addCancelListener(function: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) {
            function.invoke()
        }
        override fun onAnimationEnd(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    })
}
