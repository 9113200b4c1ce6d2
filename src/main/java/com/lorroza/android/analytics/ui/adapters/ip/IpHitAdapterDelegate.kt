/*
 * Draws one hit row of the IP details list (items of type HIT): its target and time, plus a
 * vertical connector line. setupLine looks at the neighbouring items to decide whether this hit
 * opens or closes a run of hits between DATE rows, and shortens the line at that end.
 */
package com.lorroza.android.analytics.ui.adapters.ip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class IpHitAdapterDelegate : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): HitHolder = HitHolder(LayoutInflater.from(parent?.context).inflate(
        R.layout.item_ip_detail_hit, parent, false))

    override fun isForViewType(
        items: List<ActivityLogListViewModel.LogListItem>,
        position: Int
    ): Boolean {
        return items[position].type == ActivityLogListViewModel.ItemType.HIT
    }

    override fun onBindViewHolder(
        items: List<ActivityLogListViewModel.LogListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item  = items[position]
        val hitHolder = holder as HitHolder
        hitHolder.itemView.findViewById<TextView>(R.id.location).text = item.hit?.target
        hitHolder.itemView.findViewById<TextView>(R.id.timeView).text = item.hit?.time
        val line = hitHolder.itemView.findViewById<View>(R.id.line)

        setupLine(line, position, items)
    }

    // Insets the connector line at the start and end of a date group.
    private fun setupLine(line: View, position: Int, logListItems: List<ActivityLogListViewModel.LogListItem>) {
        // The item just above decides whether this hit is the first one after a DATE row.
        val item  = logListItems[position-1]
        val params = line.layoutParams as FrameLayout.LayoutParams
        // Margins are cleared first because recycled views keep the previous row's params; a hit
        // in the middle of a run keeps zero margins.
        params.setMargins(0, 0, 0, 0)
        val marginTop = line.context.resources.getDimension(R.dimen.activity_line_margin_top).toInt()
        val marginBottom = line.context.resources.getDimension(R.dimen.activity_line_margin_bottom).toInt()
        val marginBottomPartial = line.context.resources.getDimension(R.dimen.activity_line_partial_margin_bottom).toInt()

        val isFirst = item.type == ActivityLogListViewModel.ItemType.DATE
        // The end of the list also counts as closing the group, and the size check runs before
        // position+1 is indexed.
        val isLast = position+1 >= logListItems.size || logListItems[position+1].type == ActivityLogListViewModel.ItemType.DATE

        // Example with [DATE, HIT, HIT, DATE, HIT]: position 1 is first only (top margin),
        // position 2 is last only (bottom margin), and position 4 is both first and last because
        // it is the final item.
        if (isFirst && isLast) {
            // single item
            params.setMargins(0, marginTop, 0, marginBottom)
        } else if(isFirst) {
            params.setMargins(0, marginTop, 0, 0)
        } else if(isLast) {
            params.setMargins(0, 0, 0, marginBottom)
        }
        line.layoutParams = params
    }

    class HitHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
