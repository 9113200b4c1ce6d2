/*
 * Carries no data and never reports itself as empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

class RmaViewModel : ViewModel {
    override fun isEmpty() = false
}
