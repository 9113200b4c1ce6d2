/*
 * Keeps a list of conversion detail items and passes view creation, binding and view-type lookup
 * to an AdapterDelegatesManager that has one ConversionsItemDelegate registered. render swaps in a
 * new list and redraws all rows.
 */
package com.lorroza.android.analytics.ui.adapters.conversions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail

import java.util.ArrayList

class ConversionsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegatesManager: AdapterDelegatesManager<List<ConversionsSingleItemDetail>>
    /**
     * Starts empty, so the item count is 0 until render is first called.
     */
    private var items: List<ConversionsSingleItemDetail> = ArrayList()
    private val conversionItemsDelegate: ConversionsItemDelegate

    interface Callbacks {
        fun onHelpSelected()
    }

    /**
     * The delegate has to be registered before the first layout pass, because the manager can only
     * create or bind views for types that a registered delegate claims.
     */
    init {
        delegatesManager = AdapterDelegatesManager()
        conversionItemsDelegate = ConversionsItemDelegate()
        delegatesManager.addDelegate(conversionItemsDelegate)
    }

    /**
     * Keeps the caller's list reference and calls notifyDataSetChanged, so every visible row is
     * rebound without any diffing.
     */
    fun render(data: List<ConversionsSingleItemDetail>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With a single delegate that claims every position, all rows resolve to the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
