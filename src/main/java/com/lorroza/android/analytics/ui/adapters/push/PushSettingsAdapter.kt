/*
 * Lists per-site push settings with one row type, handing row creation and binding to an
 * AdapterDelegatesManager. render replaces the whole list and redraws it. The callbacks object
 * given to the constructor is passed into the single row delegate, which reports row taps through
 * it.
 */
package com.lorroza.android.analytics.ui.adapters.push

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings

class PushSettingsAdapter(val callbacks: PushSettingsCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<SitePushSettings>>()
    private var items = listOf<SitePushSettings>()


    init {
        // This delegate accepts every position, so it is the only view type the adapter produces.
        delegatesManager.addDelegate(SitePushSettingsItemAdapterDelegate(callbacks))
    }

    fun render(data: List<SitePushSettings>) {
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

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    /**
     * Receives the tapped site's title and identifier.
     */
    interface PushSettingsCallbacks {
        fun onItemSelected(siteTitle: String, siteIdentifier: String)
    }
}
