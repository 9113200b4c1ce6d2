/*
 * Shows a dismissible card with happy, unhappy, meh and dismiss buttons, plus a separate rating
 * dialog. Unlike cards that inject on demand, it injects its presenter and binds to it in init,
 * then inflates view_rma_card into itself. Each button first reports to the presenter and then
 * calls callbacks?.onDismiss so the host can react. The card takes no view model: render,
 * getPresenter and onCardClicked do nothing or return null.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.extensions.throttleClicks
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.RmaCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.RmaViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton

import javax.inject.Inject

/**
 * context is declared nullable, but init casts it to BaseActivity, so a null or non-BaseActivity
 * context throws during construction.
 */
class RmaCardView(
        context: Context?,
        attrs: AttributeSet?
) : BaseOverviewCardView<RmaViewModel>(context, attrs) {

    interface Callbacks {
        fun onDismiss()
    }

    /**
     * Stays null unless the host sets it; button clicks then reach only the presenter.
     */
    var callbacks: Callbacks? = null

    @Inject lateinit var presenter: RmaCardPresenter

    init {
        ComponentBuilder.buildViewComponent(
                this,
                (context as BaseActivity).component
        ).inject(this)

        presenter.setView(this)

        // attachToRoot is true, so the inflated views become children of this card and the
        // findViewById calls below can find them. For that reason inflation must come before those
        // lookups.
        LayoutInflater.from(context).inflate(R.layout.view_rma_card, this, true)

        val dismissButton: ImageButton = findViewById(R.id.dismissButton)
        // Each button runs the same steps in the same order: the presenter call first, then
        // onDismiss.
        dismissButton.throttleClicks(TrackerOnClickListener(View.OnClickListener {
            presenter.onDismissClicked()
            callbacks?.onDismiss()
        }))

        val happyButton: Button = findViewById(R.id.happyButton)
        happyButton.throttleClicks(TrackerOnClickListener(View.OnClickListener {
            presenter.onHappyClicked()
            callbacks?.onDismiss()
        }))

        val unhappyButton: Button = findViewById(R.id.unhappyButton)
        unhappyButton.throttleClicks(TrackerOnClickListener(OnClickListener {
            presenter.onUnhappyClicked()
            callbacks?.onDismiss()
        }))

        val mehButton: Button = findViewById(R.id.mehButton)
        mehButton.throttleClicks(TrackerOnClickListener(OnClickListener {
            presenter.onMehClicked()
            callbacks?.onDismiss()
        }))
    }

    /**
     * Builds and shows a new dialog on every call. The rate button opens the Play Store through
     * the presenter and then cancels the dialog it was clicked in. The middle button is a neutral
     * cancel.
     */
    fun showRatingDialog() {
        val dialog = StyledDialog.Builder.newBuilder()
                .withContext(context)
                .withMessage(context.getString(R.string.play_store_prompt))
                .withRightButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.rate))
                        .setOnClickListener {
                            presenter.goToPlayStore()
                            it.cancel()
                        }
                        .build())
                .withMiddleButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.cancel))
                        .setAsNeutralButton()
                        .setActionAsCancel()
                        .build())
                .build()
        dialog.show()
    }

    /**
     * Does nothing, because the card's content comes entirely from the inflated layout and its
     * buttons.
     */
    override fun render(renderable: RmaViewModel?) {}

    /**
     * Returns null, since this card is not driven by a data presenter.
     */
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *>? = null

    override fun onCardClicked() {}
}
