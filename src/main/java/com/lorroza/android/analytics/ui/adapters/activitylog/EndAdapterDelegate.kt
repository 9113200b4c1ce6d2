/*
 * Draws END items as a fixed footer row taken from the end layout. Binding leaves the row as
 * inflated, because the row shows no data from its item. A hit row followed by an END item is not
 * treated as the last in its group when its line margins are set.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class EndAdapterDelegate
    : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun isForViewType(items: List<ActivityLogListViewModel.LogListItem>, position: Int): Boolean {
        return items[position].type == ActivityLogListViewModel.ItemType.END
    }

    override fun onCreateViewHolder(parent: ViewGroup?): EndHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.end_activity_log_list, parent, false)
        return EndHolder(itemView)
    }

    override fun onBindViewHolder(items: List<ActivityLogListViewModel.LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Do nothing
    }

    // Plain holder with no cached views, since binding reads nothing from it.
    class EndHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
