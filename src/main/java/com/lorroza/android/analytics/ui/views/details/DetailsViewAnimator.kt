/*
 * Fades a view in to full opacity over 300 ms and returns the animator; the caller here calls
 * start() on it.
 */
package com.lorroza.android.analytics.ui.views.details

import android.view.View
import android.view.ViewPropertyAnimator

import javax.inject.Inject

class DetailsViewAnimator @Inject constructor() {

    fun showDetails(detailsView: View): ViewPropertyAnimator {
        return detailsView.animate()
                .alpha(1f)
                .setDuration(300)
    }

}
