/*
 * Backs the IP details RecyclerView with a flat list of log items and hands every step of
 * creating, typing and binding rows to an AdapterDelegatesManager. setData swaps in the whole list
 * from the view model and redraws everything, and the manager then asks its date, IP and hit
 * delegates which one claims each position.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.adapters.activitylog.DateAdapterDelegate
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class IpDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<ActivityLogListViewModel.LogListItem>>()
    private var items = listOf<ActivityLogListViewModel.LogListItem>()


    init {
        // Registration order sets the view type number each delegate gets and the order in which
        // the delegates' isForViewType checks are tried.
        delegatesManager.addDelegate(DateAdapterDelegate(false))
                        .addDelegate(IpAdapterDelegate())
                        .addDelegate(IpHitAdapterDelegate())
    }

    fun setData(data: ActivityLogListViewModel) {
        items = data.logListItems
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
}
