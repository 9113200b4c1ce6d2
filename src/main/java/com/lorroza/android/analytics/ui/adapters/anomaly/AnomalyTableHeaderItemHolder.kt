/*
 * Holds the header row's view without extra state; the header delegate binds it.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AnomalyTableHeaderItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
