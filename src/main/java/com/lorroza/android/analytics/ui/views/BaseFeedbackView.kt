/*
 * Inflates the shared feedback layout and wires it to a presenter supplied by each subclass.
 * render must be called to set the hint, focus the input, hook up the back and send buttons and
 * start a text-change subscription. Attaching to a window binds and activates the presenter, and
 * detaching deactivates it and disposes the subscriptions held in compositeDisposable.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseFeedbackPresenter
import com.lorroza.android.analytics.ui.util.UIUtils
import com.lorroza.android.ui.toast.ToastUtils

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.view_feedback.view.*

/**
 * Base feedback view for user to provide insights. Captures a description and hands it to the
 * presenter.
 */
abstract class BaseFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), BaseView {

    abstract val presenter: BaseFeedbackPresenter

    val compositeDisposable = CompositeDisposable()

    companion object {
        // Delay handed to UIUtils.requestKeyboardDelayed before the keyboard is shown for the
        // input.
        private const val KEYBOARD_SHOW_DELAY = 100
    }

    init {
        View.inflate(context, R.layout.view_feedback, this)
        orientation = VERTICAL
    }

    fun render(@StringRes hint: Int) {
        feedbackInput.setHint(hint)
        UIUtils.requestKeyboardDelayed(feedbackInput, context, KEYBOARD_SHOW_DELAY)
        feedbackInput.requestFocus()

        feedbackBackButton.setOnClickListener(TrackerOnClickListener { presenter.onBack() })
        feedbackSendButton.setOnClickListener(TrackerOnClickListener {
            presenter.sendFeedback(feedbackInput.text.toString())
        })

        // RxBinding emits the current text on subscribe, so the send button starts disabled for an
        // empty input and is enabled as soon as one character is typed.
        val disposable = RxTextView
                .textChanges(feedbackInput)
                .map { charSquence -> charSquence.isNotEmpty() }
                .subscribe({
                    isNotEmpty ->
                    feedbackSendButton.isEnabled = isNotEmpty
                }, {
                    // no-op
                })

        // Added to the composite so that detaching disposes it; clear leaves the composite usable,
        // so a render after reattaching can add a new subscription.
        disposable.addToComposite(compositeDisposable)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding happens before activate, so the presenter already holds this view when it
        // activates.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        compositeDisposable.clear()
    }

    fun hideKeyboard() {
        UIUtils.hideKeyboard(feedbackInput, context)
    }

    fun showMessage(@StringRes message: Int) {
        hideKeyboard()
        ToastUtils.show(context, context.getString(message))
    }
}
