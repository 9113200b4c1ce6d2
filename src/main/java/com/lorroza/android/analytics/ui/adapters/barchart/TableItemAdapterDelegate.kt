/*
 * Shows TableItemViewModel rows of a bar-chart table inside a RecyclerView built from adapter
 * delegates. onCreateViewHolder inflates item_table, isForViewType claims only TableItemViewModel
 * entries, and onBindViewHolder fills the label and value columns and then styles the row by its
 * link type. Drill-down and external rows get a tracked click listener that reports the row's link
 * and label to callbacks, while rows without a link are disabled. tableLinkType is a public var
 * that is read only when binding an unlinked row, to decide how its chevron is laid out.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.tracker.SensitiveTrackerOnClickListener
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

class TableItemAdapterDelegate(private val callbacks: TableAdapter.Callbacks?) :
        AdapterDelegate<List<BarChartTableItemViewModel>>() {
    /**
     * Link type of the whole table, defaulting to NONE. It matters only for rows whose own link
     * type is NONE.
     */
    var tableLinkType = TableViewModel.LinkType.NONE

    override fun onCreateViewHolder(parent: ViewGroup?): TableItemHolder {
        return TableItemHolder(LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_table, parent, false))
    }

    /**
     * Claims only positions holding a TableItemViewModel and returns false for any other
     * BarChartTableItemViewModel subtype.
     */
    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean {
        return items[position] is TableItemViewModel
    }

    override fun onBindViewHolder(
        items: List<BarChartTableItemViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on the manager sending here only positions for which isForViewType
        // returned true.
        val itemViewModel = items[position] as TableItemViewModel
        holder.itemView.findViewById<TextView>(R.id.title).text = itemViewModel.label
        holder.itemView.findViewById<TextView>(R.id.value).text = itemViewModel.value
        holder.itemView.findViewById<TextView>(R.id.value_2).text = itemViewModel.secondValue
        // GONE collapses the second column rather than leaving blank space where it would be.
        holder.itemView.findViewById<TextView>(R.id.value_2).visibility = if (itemViewModel.showSecondColumn) View.VISIBLE else View.GONE

        // Every branch sets the chevron, tag, click listener and enabled state, because a recycled
        // holder keeps whatever the previous row set. For example, a holder reused from an
        // EXTERNAL row for a NONE row would otherwise stay enabled with the old row's listener.
        when (itemViewModel.linkType) {
            TableViewModel.LinkType.DRILLDOWN -> {
                holder.itemView.findViewById<ImageView>(R.id.chevron).visibility = View.VISIBLE
                // The view tag holds a string resource that is chosen per link type.
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_drill_event)
                holder.itemView.setOnClickListener(getOnClickListener(itemViewModel))
                holder.itemView.isEnabled = true
            }
            TableViewModel.LinkType.EXTERNAL -> {
                holder.itemView.findViewById<ImageView>(R.id.chevron).visibility = View.GONE
                // Replaces the plain label set above with an underlined copy. The other branches
                // rely on that plain assignment to drop the underline from a recycled view.
                holder.itemView.findViewById<TextView>(R.id.title).text = getUnderlinedText(itemViewModel.label)
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_link_event)
                holder.itemView.setOnClickListener(getOnClickListener(itemViewModel))
                holder.itemView.isEnabled = true
            }
            TableViewModel.LinkType.NONE -> {
                // In a drill-down table the chevron keeps its space even on rows without a link
                holder.itemView.findViewById<ImageView>(R.id.chevron).visibility =
                        if (tableLinkType == TableViewModel.LinkType.DRILLDOWN) View.INVISIBLE else View.GONE
                holder.itemView.tag = holder.itemView.context.getString(R.string.table_undrillable_event)
                // A plain TrackerOnClickListener replaces any earlier row listener, so a reused
                // view cannot still call onRowSelected.
                holder.itemView.setOnClickListener(TrackerOnClickListener())
                holder.itemView.isEnabled = false
            }
        }
    }

    /**
     * The lambda captures this row's model, so a click reports the link and label of the row bound
     * at that moment, paired with a ("link", link) entry for the wrapper. When callbacks is null,
     * the click calls nothing beyond the wrapper.
     */
    private fun getOnClickListener(tableItem: TableItemViewModel): View.OnClickListener {
        val link = Pair<String, Any>("link", tableItem.link)
        return SensitiveTrackerOnClickListener(View.OnClickListener {
            callbacks?.onRowSelected(tableItem.link, tableItem.label)
        }, mutableListOf(link))
    }

    /**
     * Spans from 0 to the text length with flags 0, so the whole label is underlined. An empty
     * label gets an empty span.
     */
    private fun getUnderlinedText(text: String): CharSequence {
        val spannableStringBuilder = SpannableString(text)
        spannableStringBuilder.setSpan(UnderlineSpan(), 0, text.length,0)
        return spannableStringBuilder
    }

    class TableItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
