/*
 * Renders the feedback row of the anomaly list and turns taps on its two thumb buttons into
 * onFeedbackSelected calls on the shared adapter callback, true for thumbs up and false for thumbs
 * down.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyFeedbackItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel

class AnomalyFeedbackItemAdapterDelegate(
    private val callback: AnomalyAdapter.Callback
) : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): AnomalyFeedbackItemHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_anomaly_feedback, parent, false)
        return AnomalyFeedbackItemHolder(
            view
        )
    }

    /**
     * Claims a position only when the item there is an AnomalyFeedbackItemViewModel; the item's
     * own data is never read while binding.
     */
    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean =
        items[position] is AnomalyFeedbackItemViewModel

    override fun onBindViewHolder(
        items: List<AnomalyTableItemsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
        // fires only one callback per tap.
        with(holder.itemView) {
          findViewById<ImageButton>(R.id.thumbsUp).setOnClickListener { callback.onFeedbackSelected(true) }
          findViewById<ImageButton>(R.id.thumbsDown).setOnClickListener { callback.onFeedbackSelected(false) }
        }
    }

    class AnomalyFeedbackItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
