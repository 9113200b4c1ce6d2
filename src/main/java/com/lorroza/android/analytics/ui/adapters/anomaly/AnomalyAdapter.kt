/*
 * Feeds a RecyclerView with a mixed list of anomaly view models by routing every adapter call
 * through an AdapterDelegatesManager, which asks each registered delegate whether it handles the
 * item at a given position. The list is replaced as a whole by render, which also pushes the
 * table-wide link type into the table-row delegate before a full refresh, so every rebound row
 * sees the current link type.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel

class AnomalyAdapter(callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegatesManager = AdapterDelegatesManager<List<AnomalyTableItemsViewModel>>()
    private var items: List<AnomalyTableItemsViewModel> = mutableListOf()
    /**
     * Kept as a field, unlike the other delegates, so render can update its tableLinkType.
     */
    private val anomalyTableItemAdapterDelegate = AnomalyTableItemAdapterDelegate(callback)

    init {
        delegatesManager.addDelegate(AnomalyTotalItemAdapterDelegate())
            .addDelegate(AnomalyPagesItemAdapterDelegate())
            .addDelegate(anomalyTableItemAdapterDelegate)
            .addDelegate(AnomalyTableHeaderAdapterDelegate())
            .addDelegate(AnomalyFeedbackItemAdapterDelegate(callback))
    }

    fun render(data: List<AnomalyTableItemsViewModel>, tableLinkType: AnomalyTableViewModel.LinkType) {
        items = data
        anomalyTableItemAdapterDelegate.tableLinkType = tableLinkType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    /**
     * Implemented by the host: onRowSelected receives the label of a tapped drilldown row, and
     * onFeedbackSelected receives which thumb was pressed.
     */
    interface Callback {
        fun onRowSelected(link: String)
        fun onFeedbackSelected(helpful: Boolean)
    }
}
