/*
 * Binds the title row of the bar chart table. A position holding a BarHeaderItemViewModel is
 * inflated from bar_title and given its title and subtitle, and its learn-more icon is wired to
 * the TableAdapter.Callbacks passed in at construction. TableAdapter passes the same callbacks
 * object to TableItemAdapterDelegate, so help taps and row taps reach one listener.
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
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel

/**
 * The callbacks are held for the delegate's whole lifetime and are read only when the icon is
 * tapped, not while binding.
 */
class BarHeaderItemAdapterDelegate(
    private val callbacks: TableAdapter.Callbacks
) : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): BarHeaderItemHolder =
        BarHeaderItemHolder(
            LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.bar_title, parent, false)
        )

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean =
        items[position] is BarHeaderItemViewModel

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        val item = items[position] as BarHeaderItemViewModel

        holder.itemView.apply {
            findViewById<TextView>(R.id.title).text = item.title
            findViewById<TextView>(R.id.subtitle).text = item.subtitle

            // A new listener is set on every bind and replaces any listener left on a recycled
            // view. The click handler is wrapped in TrackerOnClickListener and ends by calling
            // onHelpSelected.
            findViewById<ImageView>(R.id.learn_more_icon).setOnClickListener(
                TrackerOnClickListener(View.OnClickListener { callbacks.onHelpSelected() })
            )
        }
    }

    class BarHeaderItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
