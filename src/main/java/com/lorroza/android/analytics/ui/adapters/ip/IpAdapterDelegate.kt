/*
 * Shows the IP header row of the IP details list: IpDetailsAdapter's delegates manager picks this
 * delegate for items of type IP, inflates ip_header for it, and copies the hit's flag, ip and
 * location into that row's three text views.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class IpAdapterDelegate : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): IpHolder = IpHolder(LayoutInflater.from(parent?.context).inflate(
        R.layout.ip_header, parent, false))

    override fun isForViewType(items: List<ActivityLogListViewModel.LogListItem>, position: Int): Boolean {
        return items[position].type == ActivityLogListViewModel.ItemType.IP
    }

    override fun onBindViewHolder(
        items: List<ActivityLogListViewModel.LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item  = items[position]
        // The cast holds because the delegates manager only binds this delegate to holders it
        // created through onCreateViewHolder above.
        val ipHolder = holder as IpHolder
        // The hit may be null; the safe calls then set null text, which leaves the view empty.
        ipHolder.itemView.findViewById<TextView>(R.id.flagView).text = item.hit?.flag
        ipHolder.itemView.findViewById<TextView>(R.id.ipView).text = item.hit?.ip
        ipHolder.itemView.findViewById<TextView>(R.id.target).text = item.hit?.location
    }

    class IpHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
