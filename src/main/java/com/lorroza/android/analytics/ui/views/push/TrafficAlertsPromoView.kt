/*
 * A promo panel asking the user to turn on traffic alerts, with its two buttons passed to an
 * injected presenter. On each attach it binds and activates the presenter, then loads a Lottie
 * animation from the app assets on an IO thread. The loaded composition is set on the main thread,
 * and playback starts after a short delay. On detach the presenter is deactivated and any load
 * still in flight is cleared.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.extensions.postDelayed
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.push.TrafficAlertsPromoPresenter
import com.lorroza.android.commons.util.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_traffic_alerts_promo.view.*

class TrafficAlertsPromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BaseView {

    @Inject lateinit var presenter: TrafficAlertsPromoPresenter

    // Cleared rather than disposed on detach, so it stays usable when the view is attached again.
    val compositeDisposable = CompositeDisposable()

    init {
        View.inflate(context, R.layout.view_traffic_alerts_promo, this)
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        enableButton.setOnClickListener { presenter.onEnableNotificationsButtonClicked() }
        notNowButton.setOnClickListener { presenter.onNotNowButtonClicked() }
    }

    private fun loadAnimation() {
        // `subscribeOn` runs the synchronous asset read on the IO scheduler, and `observeOn`
        // delivers the composition on the main thread where views may be changed. An exception
        // thrown while loading is only logged.
        Single
            .fromCallable { LottieCompositionFactory.fromAssetSync(context, ANIMATION_FILE_NAME) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> handleAnimationLoad(result.value!!) },
                { e -> LOG.error("Failed to load animation", e) })
            .addToComposite(compositeDisposable)
    }

    private fun handleAnimationLoad(lottieComposition: LottieComposition) {
        promoImage.composition = lottieComposition
        // The composition is set at once, but playback waits `ANIMATION_DELAY` milliseconds.
        postDelayed(ANIMATION_DELAY) { promoImage.playAnimation() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
        // Runs on every attach, so the animation is read again each time the view returns to a
        // window.
        loadAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        // Clearing disposes a pending load, so `handleAnimationLoad` cannot touch the views after
        // detach.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * The name of the asset read by `LottieCompositionFactory.fromAssetSync`.
         */
        private const val ANIMATION_FILE_NAME = "anomaly_promo.zip"
        // Delay in ms before the promo animation starts playing
        private const val ANIMATION_DELAY = 400L
        private val LOG = Logger(TrafficAlertsPromoView::class)
    }
}
