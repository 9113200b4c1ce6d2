/*
 * A horizontal, page-snapping carousel of anomaly and title cards. It is also the adapter's click
 * listener and forwards clicks to callbacks. Construction inflates the layout, then sets up a
 * horizontal LinearLayoutManager and a PagerSnapHelper. It adds a SnapOnScrollListener that
 * reports snapped positions while scrolling, then attaches the adapter. render pushes new items
 * and re-announces the current snapped card, and scrubbing the line chart scrolls to the card with
 * the same timestamp.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import kotlinx.android.synthetic.main.view_carousel.view.*

class AnomalyCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    BaseView,
    AnomalyAdapter.OnItemSelectedListener {

    // Must be assigned before the first card click, since onItemSelected reads it unchecked.
    lateinit var callbacks: ItemSelectedCallback
    var onCarouselScrollListener: OnCarouselScrollListener? = null

    private val anomalyAdapter = AnomalyAdapter(this)
    private val snapOnScrollListener: SnapOnScrollListener

    init {
        inflate(context, R.layout.view_carousel, this)
        carouselRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        carouselRecyclerView.addItemDecoration(AnomalyCardItemDecoration())

        val pagerSnapHelper = PagerSnapHelper()
        snapOnScrollListener = SnapOnScrollListener(
            pagerSnapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            ::onSnapPositionChange
        )
        // The same helper is attached here and queried by the scroll listener, so snap positions
        // come from this RecyclerView's layout.
        pagerSnapHelper.attachToRecyclerView(carouselRecyclerView)

        carouselRecyclerView.addOnScrollListener(snapOnScrollListener)
        carouselRecyclerView.adapter = anomalyAdapter
    }

    override fun onItemSelected(
        selectedAnomalyTimestamp: Long,
        isPositive: Boolean
    ) = callbacks.onCarouselItemSelected(selectedAnomalyTimestamp, isPositive)

    fun render(anomalyViewModel: AnomalyViewModel) {
        // Items are replaced first so the re-announced position is looked up in the new list; a
        // position past its end finds no item and nothing is reported.
        anomalyAdapter.render(anomalyViewModel.items)
        // Notify the OnCarouselScrollListener
        snapOnScrollListener.onItemsChanged()
    }

    /**
     * Called when the linechart is scrubbed. If an anomaly exists at the same time as the linechart
     * item, it scrolls to the anomaly card.
     */
    fun onLineChartItemScrubbed(lineChartItem: LineChartData.LineChartItem?) {
        // A null chart item or an unmatched timestamp gives null, leaving the carousel where it
        // is.
        anomalyAdapter.getPositionForAnomalyDate(lineChartItem?.timestamp)?.let {
            carouselRecyclerView.smoothScrollToPosition(it)
        }
    }

    interface ItemSelectedCallback {
        fun onCarouselItemSelected(selectedAnomalyTimestamp: Long, isPositive: Boolean)
    }

    private fun onSnapPositionChange(position: Int) {
        // NO_POSITION (-1), reported when no view is snapped, lies outside the list, so no card
        // change is passed on.
        anomalyAdapter.getItemAtPosition(position)?.let {
            onCarouselScrollListener?.onCurrentCardChanged(it)
        }
    }

    interface OnCarouselScrollListener {
        fun onCurrentCardChanged(lineChartCardViewModel: LineChartCardViewModel)
    }
}
