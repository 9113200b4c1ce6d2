/*
 * Shows anomaly rows in a RecyclerView inflated from the shared table layout, and hands the
 * adapter's row and feedback events to an outside listener. render passes the model's items and
 * link type straight to the adapter. The adapter calls back into this view, which forwards each
 * event unchanged to callbacks.
 */
package com.lorroza.android.analytics.ui.views.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.adapters.anomaly.AnomalyAdapter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel

import kotlinx.android.synthetic.main.table.view.*

class AnomalyTableView : FrameLayout, AnomalyAdapter.Callback {
    // Must be assigned before any row or feedback tap, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var callbacks: Callbacks
    private val adapter: AnomalyAdapter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.table, this)
        tableRowsRecyclerView.layoutManager = LinearLayoutManager(context)
        tableRowsRecyclerView.isNestedScrollingEnabled = true

        adapter = AnomalyAdapter(this)
        tableRowsRecyclerView.adapter = adapter
    }

    fun render(tableViewModel: AnomalyTableViewModel) {
        adapter.render(tableViewModel.items, tableViewModel.tableLinkType)
    }

    override fun onRowSelected(link: String) {
        callbacks.onItemSelected(link)
    }

    override fun onFeedbackSelected(helpful: Boolean) {
        callbacks.onFeedbackSelected(helpful)
    }

    interface Callbacks {
        fun onItemSelected(link: String)
        fun onFeedbackSelected(helpful: Boolean)
    }
}
