/*
 * Shows the activity log list by giving each row to one of four delegates, picked by the item's
 * type. setData replaces the list and redraws every row. For each position, the delegates manager
 * picks the delegate whose type check matches that item; creating and binding the row are then
 * routed to it. The card flag and the optional callbacks are given to the delegates once, at
 * construction, and stay fixed for the adapter's life.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class ActivityLogAdapter(
        private val isForCard: Boolean,
        private val callbacks: Callbacks?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager: AdapterDelegatesManager<List<ActivityLogListViewModel.LogListItem>> = AdapterDelegatesManager()
    /**
     * Starts empty, so the list shows no rows until setData is first called.
     */
    private var items: List<ActivityLogListViewModel.LogListItem> = ArrayList()

    init {
        delegatesManager
                .addDelegate(DateAdapterDelegate(isForCard))
                .addDelegate(HitAdapterDelegate(isForCard, callbacks))
                .addDelegate(LoaderAdapterDelegate())
                .addDelegate(EndAdapterDelegate())

    }

    fun setData(data: ActivityLogListViewModel) {
        items = data.logListItems
        // There is no diffing, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    /**
     * Called by the hit rows with the tapped hit's ip, only when the list is not shown in a card.
     */
    interface Callbacks {
        fun onIpSelected(ip: String)
    }
}
