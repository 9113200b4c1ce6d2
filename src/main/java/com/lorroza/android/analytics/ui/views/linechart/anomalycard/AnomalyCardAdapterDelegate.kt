/*
 * Inflates and binds the card layout for AnomalyCardViewModel items in the carousel adapter.
 * isForViewType claims only anomaly items, and the cast when binding relies on that. Binding sets
 * the positive or negative indicator, the title and a plural description. It also installs a click
 * handler that reports the card's date and sign to the listener it was given.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import kotlinx.android.synthetic.main.item_anomaly_card.view.*

class AnomalyCardAdapterDelegate(
    private val callback: AnomalyAdapter.OnItemSelectedListener
) : AdapterDelegate<List<LineChartCardViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_anomaly_card, parent, false)
    )

    override fun isForViewType(
        items: List<LineChartCardViewModel>,
        position: Int
    ) = items[position] is AnomalyCardViewModel

    override fun onBindViewHolder(
        items: List<LineChartCardViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val model = items[position] as AnomalyCardViewModel
        holder.itemView.changeIndicatorView.setPositive(model.isPositive)
        holder.itemView.title.text = holder.itemView.context.getString(model.titleResId)

        // value is both the quantity that picks the plural form and the first format argument,
        // followed by the formatted date.
        holder.itemView.description.text = holder.itemView.context.resources.getQuantityString(
            model.descriptionResId,
            model.value,
            model.value,
            model.formattedDateText
        )

        // The handler is replaced on every bind, so a recycled view always reports the model it
        // currently shows.
        holder.itemView.setOnClickListener {
            callback.onItemSelected(model.date, model.isPositive)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
