/*
 * Binds one push-settings row per site: it fills the title and URL text views and makes the whole
 * row clickable, passing the site's title and identifier to the callbacks owned by
 * PushSettingsAdapter.
 */
package com.lorroza.android.analytics.ui.adapters.push

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings

class SitePushSettingsItemAdapterDelegate(val callbacks: PushSettingsAdapter.PushSettingsCallbacks) :
    AdapterDelegate<List<SitePushSettings>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): ItemHolder = ItemHolder(
        LayoutInflater.from(
            parent?.context).inflate(R.layout.view_push_setting_item, parent, false))

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns true for every position, so any delegate registered after this one in the same
     * manager would never be chosen.
     */
    override fun isForViewType(items: List<SitePushSettings>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(
        items: List<SitePushSettings>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        val title = holder.itemView.findViewById<TextView>(R.id.siteTitle)
        title.text = item.siteTitle

        val url = holder.itemView.findViewById<TextView>(R.id.siteUrl)
        url.text = item.siteUrl

        // The listener is set again on every bind, so a recycled row reports the site it currently
        // shows and not an earlier one.
        holder.itemView.setOnClickListener {
            callbacks.onItemSelected(item.siteTitle, item.siteIdentifier)
        }
    }
}
