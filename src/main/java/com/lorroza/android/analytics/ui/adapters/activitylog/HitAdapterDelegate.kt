/*
 * Draws HIT items as rows showing a flag or a dot, ip, location, target and time. In list mode the
 * row is tappable and shows a chevron. In card mode the background and chevron are removed and no
 * tap handler is set. After binding, the vertical line in each row gets margins based on whether
 * the hit starts or ends a run of hits between DATE items.
 */
package com.lorroza.android.analytics.ui.adapters.activitylog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

class HitAdapterDelegate(
        private val isForCard: Boolean,
        private val callbacks: ActivityLogAdapter.Callbacks?)
    : AdapterDelegate<List<ActivityLogListViewModel.LogListItem>>() {

    override fun isForViewType(items: List<ActivityLogListViewModel.LogListItem>, position: Int): Boolean {
        return items[position].type == ActivityLogListViewModel.ItemType.HIT
    }

    override fun onCreateViewHolder(parent: ViewGroup?): HitHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_activity_log_list, parent, false)
        return HitHolder(itemView)
    }

    override fun onBindViewHolder(items: List<ActivityLogListViewModel.LogListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position]
        val hitHolder = holder as HitHolder

        val hit = item.hit
        // A HIT item with no hit leaves the texts as they were, but its line margins are still set
        // below.
        if (hit != null) {

            // A null or empty flag shows the dot instead, e.g. flag "" makes the dot visible and
            // the flag text empty.
            val noFlag: Boolean = hit.flag.isNullOrEmpty()
            hitHolder.itemView.findViewById<View>(R.id.dotView).visibility = if (noFlag) View.VISIBLE else View.GONE
            hitHolder.itemView.findViewById<TextView>(R.id.flagView).text = hit.flag
            hitHolder.itemView.findViewById<TextView>(R.id.ipView).text = hit.ip
            hitHolder.itemView.findViewById<TextView>(R.id.location).text = hit.location
            hitHolder.itemView.findViewById<TextView>(R.id.target).text = hit.target
            hitHolder.itemView.findViewById<TextView>(R.id.timeView).text = hit.time

            if (isForCard) {
                val hitLayout: ConstraintLayout = hitHolder.itemView.findViewById(R.id.root)
                hitLayout.background = null

                val chevron = hitHolder.itemView.findViewById<ImageView>(R.id.chevron)
                chevron.visibility = View.GONE
            } else {
                // When callbacks is null the listener is still set, but a tap does nothing.
                hitHolder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener(TrackerOnClickListener(View.OnClickListener { callbacks?.onIpSelected(hit.ip) }))
                val chevron = hitHolder.itemView.findViewById<ImageView>(R.id.chevron)
                chevron.visibility = View.VISIBLE
            }
        }

        //line formatting
        val line = hitHolder.itemView.findViewById<View>(R.id.line)
        // Must run on every bind, since recycled holders keep the margins from their last
        // position.
        setupLine(line, position, items)
    }

    private fun setupLine(line: View, position: Int, logListItems: List<ActivityLogListViewModel.LogListItem>) {
        val params = line.layoutParams as FrameLayout.LayoutParams
        // Clears all margins first, so a middle item in a run ends up with none.
        params.setMargins(0, 0, 0, 0)
        val topMargin = line.context.resources.getDimension(R.dimen.activity_line_margin_top).toInt()
        val bottomMargin = line.context.resources.getDimension(R.dimen.activity_line_margin_bottom).toInt()
        val partialBottomMargin = line.context.resources.getDimension(R.dimen.activity_line_partial_margin_bottom).toInt()

        // Parsed as (isForCard && position == 0) || previous is DATE. For [DATE, HIT, HIT, DATE,
        // HIT], positions 1 and 4 are first items.
        val firstItem = isForCard && position == 0 || logListItems[position - 1].type == ActivityLogListViewModel.ItemType.DATE
        // True when there is no next item or the next is DATE. In [DATE, HIT, HIT, DATE, HIT],
        // position 2 (next is DATE) and 4 (no next) are last. A hit followed by LOADER or END is
        // not last.
        val lastItem = !(position + 1 < logListItems.size && logListItems[position + 1].type != ActivityLogListViewModel.ItemType.DATE)

        // A lone hit, such as position 4 above, gets a top margin and the partial bottom margin.
        if (firstItem && lastItem) {
            params.setMargins(0, topMargin, 0, partialBottomMargin)
        } else if (firstItem) {
            params.setMargins(0, topMargin, 0, 0)
        } else if (lastItem && !isForCard) {
            params.setMargins(0, 0, 0, bottomMargin)
        }
        line.layoutParams = params
    }

    class HitHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
