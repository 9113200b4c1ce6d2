/*
 * Binds the column header row of the bar chart table from a TableHeaderItemViewModel: a title, one
 * or two column headings and a placeholder chevron. Each bind sets visibility both ways, so a
 * recycled header never keeps the layout of the item it showed before.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel

class TableHeaderItemAdapterDelegate : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    /**
     * Returns its own nested holder type, which shares only its name with the holder in
     * BarHeaderItemAdapterDelegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): BarHeaderItemHolder =
        BarHeaderItemHolder(
            LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.item_table, parent, false)
        )

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean =
        items[position] is TableHeaderItemViewModel

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        val item = items[position] as TableHeaderItemViewModel

        holder.itemView.apply {
            findViewById<TextView>(R.id.title).text = item.title
            findViewById<TextView>(R.id.value).text = item.valueTitle
            // The second heading is filled in even when the next line hides its column.
            findViewById<TextView>(R.id.value_2).text = item.valueTitle2

            // GONE rather than INVISIBLE, so a single-column header leaves no empty space where
            // the second value would be.
            findViewById<TextView>(R.id.value_2).visibility = if(item.showSecondColumn) View.VISIBLE else View.GONE
            // The header chevron only reserves space so columns line up with the rows
            findViewById<ImageView>(R.id.chevron).visibility = if(item.showChevron) View.INVISIBLE else View.GONE
        }
    }

    class BarHeaderItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
