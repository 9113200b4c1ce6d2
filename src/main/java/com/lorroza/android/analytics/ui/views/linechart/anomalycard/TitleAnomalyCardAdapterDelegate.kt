/*
 * Inflates and binds the title card shown among the anomaly cards. It claims only
 * TitleAnomalyCardViewModel items and fills the title with a plural string chosen by anomalyCount.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel
import kotlinx.android.synthetic.main.item_anomaly_card_title.view.*

class TitleAnomalyCardAdapterDelegate : AdapterDelegate<List<LineChartCardViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_anomaly_card_title, parent, false)
        return Holder(view)
    }

    // The manager sends this delegate only positions that pass this check, which keeps the cast in
    // onBindViewHolder from failing.
    override fun isForViewType(items: List<LineChartCardViewModel>, position: Int): Boolean {
        return items[position] is TitleAnomalyCardViewModel
    }

    override fun onBindViewHolder(
        items: List<LineChartCardViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val lineChartCardViewModel = items[position] as TitleAnomalyCardViewModel
        // anomalyCount serves both as the quantity choosing the plural form and as its format
        // argument; e.g. a count of 3 picks the plural form and formats 3 into it.
        holder.itemView.title.text = holder.itemView.context.resources.getQuantityString(
            lineChartCardViewModel.titleResId,
            lineChartCardViewModel.anomalyCount,
            lineChartCardViewModel.anomalyCount
        )
    }

    // Holder adds nothing, and binding reads the views straight from itemView.
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
