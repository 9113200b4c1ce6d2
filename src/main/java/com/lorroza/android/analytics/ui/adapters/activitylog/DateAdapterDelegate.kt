/*
 * Draws DATE items as header rows showing the item's date label. In card mode the header is
 * hidden, not left out of the list, so positions still match the shared items list.
 * HitAdapterDelegate reads the neighbouring item types to decide line margins, so it still sees
 * these DATE items as group boundaries.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class DateAdapterDelegate(private val isForCard: Boolean)
    : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun isForViewType(items: List<ActivityLogListViewModel.LogListItem>, position: Int): Boolean {
        return items[position].type == ActivityLogListViewModel.ItemType.DATE
    }

    override fun onCreateViewHolder(parent: ViewGroup?): HeaderHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.header_activity_log_list, parent, false)
        return HeaderHolder(itemView)
    }

    override fun onBindViewHolder(items: List<ActivityLogListViewModel.LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (isForCard) {
            // GONE keeps the row at its position but gives it no space on screen.
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
            val item = items[position]
            // The cast holds because the manager only hands this delegate the HeaderHolder it
            // created for the DATE type.
            val headerView: TextView = (holder as HeaderHolder).itemView.findViewById(R.id.date_view)
            headerView.text = item.dateLabel
        }
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
