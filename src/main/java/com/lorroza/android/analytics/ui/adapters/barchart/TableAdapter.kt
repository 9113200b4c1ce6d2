/*
 * Shows the bar chart table in a RecyclerView by passing each per-position call to an
 * AdapterDelegatesManager that holds four delegates, one per row model type. Data only enters
 * through render. It swaps the list, resets the bar animation record and hands the link type to
 * the row delegate, then redraws every row. The constructor's Callbacks reach the row delegate and
 * the bar header delegate.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

class TableAdapter(
    callbacks: TableAdapter.Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<BarChartTableItemViewModel>>()
    private var items: List<BarChartTableItemViewModel> = emptyList()

    /**
     * Unlike the two header delegates, these two are kept as fields because render changes their
     * state.
     */
    private val tableItemAdapterDelegate: TableItemAdapterDelegate = TableItemAdapterDelegate(callbacks)
    private val barStepItemAdapterDelegate: BarStepItemAdapterDelegate = BarStepItemAdapterDelegate()

    init {
        delegatesManager
            .addDelegate(tableItemAdapterDelegate)
            .addDelegate(barStepItemAdapterDelegate)
            .addDelegate(BarHeaderItemAdapterDelegate(callbacks))
            .addDelegate(TableHeaderItemAdapterDelegate())
    }


    fun render(data: List<BarChartTableItemViewModel>, linkType: TableViewModel.LinkType) {

        this.items = data
        // The stored positions referred to the old list, so clearing them lets every bar in the
        // new data animate again.
        barStepItemAdapterDelegate.positions.clear()
        tableItemAdapterDelegate.tableLinkType = linkType

        // This is a full refresh with no diffing, so every visible row is rebound with the new
        // items and link type.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The manager asks each delegate's isForViewType which of them owns this position, and that
     * choice decides the view type.
     */
    override fun getItemViewType(position: Int) : Int = delegatesManager.getItemViewType(items, position)

    /**
     * onHelpSelected is called from the bar header's learn-more icon, and the same object is
     * passed to TableItemAdapterDelegate.
     */
    interface Callbacks {
        fun onRowSelected(link: String, label: String)
        fun onHelpSelected()
    }
}
