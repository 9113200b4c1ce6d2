/*
 * Renders a bar-chart card from a GoogleBarChartCardViewModel by showing exactly one of four
 * states, checked in a fixed order: connect prompt, awaiting verification, empty, or chart data.
 * The presenter is injected through a view component built from the hosting BaseActivity and is
 * bound to this view each time the view is attached to a window. Button and card clicks are
 * forwarded to that presenter. A footer with the last refresh time is shown or hidden on every
 * render, whatever the state.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GoogleSearchCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.BarChartCardView

import javax.inject.Inject

class GoogleSearchCardView : BaseBarChartCardView<GoogleBarChartCardViewModel>, BaseDataView<GoogleBarChartCardViewModel> {

    @Inject internal lateinit var presenter: GoogleSearchCardPresenter

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * The order of checks sets priority: with isAccountConnected false and isEmpty true, only the
     * connect prompt is drawn, because the empty check is never reached.
     */
    override fun render(renderable: GoogleBarChartCardViewModel) {
        super.resetViews()

        if (!renderable.isAccountConnected) {
            renderConnect()
        } else if (renderable.isAwaitingVerification) {
            renderAwaitingVerification()
        } else if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }

        // A null timestamp hides the footer even when chart data is drawn.
        val lastRefreshTimestamp = renderable.timestamp
        if (lastRefreshTimestamp != null) {
            showFooter(lastRefreshTimestamp)
        } else {
            hideFooter()
        }

        // Later data renders draw the chart without animation until a loading, error or empty state
        // sets this back to true.
        if (!renderable.isEmpty) shouldAnimate = false
    }

    /**
     * Adds the connect, awaiting-verification and verify-on-web panels to the base reset by
     * setting them to GONE.
     */
    override fun resetViews() {
        super.resetViews()

        val googleSearchConnect: ConstraintLayout = findViewById(R.id.cardGoogleSearchConnect)
        googleSearchConnect.visibility = View.GONE

        val awaitingVerification: LinearLayout = findViewById(R.id.cardAwaitingVerification)
        awaitingVerification.visibility = View.GONE

        val googleVerifyOnWeb: LinearLayout = findViewById(R.id.cardVerifyOnWeb)
        googleVerifyOnWeb.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    /**
     * The cast requires a BaseActivity context; any other context makes this throw
     * ClassCastException.
     */
    override fun injectIfNeeded() {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    }

    /**
     * Because presenter is lateinit, calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> = presenter

    /**
     * Every id looked up in this class must exist in this layout, or findViewById fails at
     * runtime.
     */
    override val layoutResource get() = R.layout.view_google_search_card

    override val titleResource get() = R.string.google_search_keywords

    override fun onCardClicked() {
        presenter.onCardClicked()
    }

    /**
     * subtitle is nullable, so when it is absent only the chart is updated.
     */
    private fun renderData(renderable: GoogleBarChartCardViewModel) {
        subtitle?.visibility = View.VISIBLE
        subtitle?.setText(renderable.chart.metricLabel)

        val chartView: BarChartCardView = findViewById(R.id.barChart)
        chartView.visibility = View.VISIBLE
        // The chart animates only if shouldAnimate is still true here; render clears it only after
        // this method returns.
        val animate = shouldAnimate
        findViewById<BarChartCardView>(R.id.barChart).renderViewModel(renderable.chart, animate)
    }

    /**
     * The panel is faded to full opacity over 200 ms. Each call sets new listeners, which replace
     * the ones from any earlier connect render.
     */
    private fun renderConnect() {
        val googleSearchConnect: ConstraintLayout = findViewById(R.id.cardGoogleSearchConnect)
        googleSearchConnect.visibility = View.VISIBLE
        googleSearchConnect.animate().alpha(1f).setDuration(200).start()

        val googleConnectButton: Button = findViewById(R.id.connectButton)
        googleConnectButton.setOnClickListener(TrackerOnClickListener(View.OnClickListener {
            presenter.onConnectClicked()
        }))

        val learnMoreButton: Button = findViewById(R.id.learnMoreConnectButton)
        learnMoreButton.setOnClickListener(TrackerOnClickListener(OnClickListener {
            presenter.onLearnMoreClicked()
        }))

        // This button and the connect panel's learn-more button both lead to the same presenter
        // call.
        val learnMoreVerifyButton: Button = findViewById(R.id.learnMoreVerifyOnWeb)
        learnMoreVerifyButton.setOnClickListener(TrackerOnClickListener(OnClickListener {
            presenter.onLearnMoreClicked()
        }))
    }

    /**
     * Uses the same 200 ms fade as the connect panel, and its learn-more button also calls
     * presenter.onLearnMoreClicked.
     */
    private fun renderAwaitingVerification() {
        val awaitingVerification: LinearLayout = findViewById(R.id.cardAwaitingVerification)
        awaitingVerification.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.cardAwaitingVerification).animate().alpha(1f).setDuration(200).start()


        val learnMoreVerifyButton: Button = findViewById(R.id.learnMoreAwaitingVerificationButton)
        learnMoreVerifyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.onLearnMoreClicked()
            }
        })
    }
}
