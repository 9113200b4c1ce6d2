/*
 * On back it hides the keyboard and closes the screen. On send it calls sendFeedbackInternal,
 * shows the subclass's completion message if the view still exists, and then closes the screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.BaseFeedbackView

/**
 * Base presenter for screens that send feedback text and then close.
 */
abstract class BaseFeedbackPresenter constructor(
    private val router: Router
) : BasePresenter<BaseFeedbackView>() {

    fun onBack() {
        doIfViewNotNull { it.hideKeyboard() }
        router.closeScreen()
    }

    fun sendFeedback(text: String) {
        sendFeedbackInternal(text)
        nullableView?.showMessage(getCompletedMessageStringResource())
        router.closeScreen()
    }

    abstract fun getCompletedMessageStringResource(): Int
    protected abstract fun sendFeedbackInternal(text: String)
}
