/*
 * Renders the row that describes the most viewed pages, building its text from a plural string
 * resource and showing it as HTML with tappable links. onBindViewHolder casts the item and hands
 * it to renderHolder, which does the formatting and wiring.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyPagesItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel

class AnomalyPagesItemAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): AnomalyPagesItemHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_anomaly_pages, parent, false)
        return AnomalyPagesItemHolder(view)
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean =
        items[position] is AnomalyPagesItemViewModel

    override fun onBindViewHolder(
        items: List<AnomalyTableItemsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched this position to an
        // AnomalyPagesItemViewModel.
        renderHolder(holder, items[position] as AnomalyPagesItemViewModel)
    }

    /**
     * pageCount only picks the plural form, while the page names fill the placeholders; for
     * example, a count of 2 with two names selects the plural form and formats both names into it.
     */
    private fun renderHolder(holder: RecyclerView.ViewHolder, item: AnomalyPagesItemViewModel) {
        with(holder.itemView) {
            val resource = context.resources
            // The most viewed pages are the format arguments of the plural string.
            val text =
                resource.getQuantityString(item.pagesDescription, item.pageCount, *item.mostViewedPages.toTypedArray())
            // Html.fromHtml turns markup in the formatted string into styled spans, including link
            // spans.
            findViewById<TextView>(R.id.pages).text = Html.fromHtml(text)
            // Without this movement method the link spans would show but would not respond to
            // taps.
            findViewById<TextView>(R.id.pages).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class AnomalyPagesItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
