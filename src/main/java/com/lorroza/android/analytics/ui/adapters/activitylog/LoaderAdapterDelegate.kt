/*
 * Draws LOADER items as a static row taken from the loader layout. Binding does nothing, because
 * the row shows no data from its item. A hit row followed by a LOADER item is not treated as the
 * last in its group when its line margins are set.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class LoaderAdapterDelegate
    : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun isForViewType(items: List<ActivityLogListViewModel.LogListItem>, position: Int): Boolean {
        // Each delegate claims only its own type, so exactly one of the four should match each
        // position.
        return items[position].type == ActivityLogListViewModel.ItemType.LOADER
    }

    override fun onCreateViewHolder(parent: ViewGroup?): LoaderHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.loader_activity_log_list, parent, false)
        return LoaderHolder(itemView)
    }

    override fun onBindViewHolder(items: List<ActivityLogListViewModel.LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Do nothing
    }

    class LoaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
