/*
 * Lists sites as rows showing title, domain and a selection mark, and reports the Site behind a
 * tapped row to the OnItemClickListener. Assigning data replaces the whole list and redraws every
 * row. Each holder keeps the Site it was last bound to, so the click handler installed once at
 * creation reports whichever site the row currently shows.
 */
package com.lorroza.android.analytics.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteViewModel
import com.lorroza.android.squarespaceapi.model.Site

class SiteListAdapter(private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<SiteListAdapter.SitesListViewHolder>() {

    var data: List<SiteViewModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnItemClickListener {
        fun onItemClicked(site: Site)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SitesListViewHolder =
            SitesListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_site_list, parent, false))

    override fun onBindViewHolder(holder: SitesListViewHolder, position: Int) {
        holder.fillView(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class SitesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in fillView on every bind, before any click can resolve a site.
         */
        lateinit var site: Site

        init {
            // The click goes through TrackerOnClickListener and looks up the site field at click
            // time, not the adapter position.
            itemView.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onItemClicked() }))
        }

        internal fun fillView(siteViewModel: SiteViewModel) {
            site = siteViewModel.site
            itemView.findViewById<TextView>(R.id.siteTitle).text = siteViewModel.siteTitle
            // INVISIBLE rather than GONE keeps the mark's space, so rows with and without it line
            // up the same.
            itemView.findViewById<ImageView>(R.id.siteSelectedCheckbox).visibility = if (siteViewModel.selected) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.siteDomain).text = siteViewModel.domain
        }

        fun onItemClicked() {
            onItemClickListener.onItemClicked(site)
        }
    }
}
