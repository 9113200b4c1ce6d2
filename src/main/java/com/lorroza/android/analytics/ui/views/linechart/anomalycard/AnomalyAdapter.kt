/*
 * Backs the carousel's RecyclerView with a list of LineChartCardViewModel items and hands view
 * creation, binding and view-type lookup to an AdapterDelegatesManager. The manager holds two
 * delegates, one for anomaly cards and one for title cards. render swaps in the whole list and
 * forces a full rebind. The date and position lookups let the carousel translate between chart
 * timestamps and card positions.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel

class AnomalyAdapter(
    val callback: OnItemSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<LineChartCardViewModel>>()

    var items = emptyList<LineChartCardViewModel>()

    init {
        // The click listener goes only to the anomaly delegate, because only anomaly cards report
        // selections.
        delegatesManager.addDelegate(AnomalyCardAdapterDelegate(callback))
        delegatesManager.addDelegate(TitleAnomalyCardAdapterDelegate())
    }

    fun render(items: List<LineChartCardViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) = delegatesManager.onBindViewHolder(items, position, viewHolder)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    /**
     * @param date the anomaly's date
     * @return position if it finds an anomaly at the same date as [date], else null
     */
    fun getPositionForAnomalyDate(date: Long?): Int? {
        // A null date never matches, and indexOfFirst's -1 becomes null; e.g. items [title,
        // anomaly(date=5)] searched with 5 return 1.
        return items.indexOfFirst {
            it is AnomalyCardViewModel && date != null && it.date == date
        }.takeIf { it >= 0 }
    }

    /**
     * Returns the item at [position] if it exists, else null.
     */
    fun getItemAtPosition(position: Int): LineChartCardViewModel? {
        return items.getOrNull(position)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(selectedAnomalyTimestamp: Long, isPositive: Boolean)
    }
}
