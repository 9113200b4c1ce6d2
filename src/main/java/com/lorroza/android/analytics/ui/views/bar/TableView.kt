/*
 * Shows table rows in a vertical layout inflated from the shared table layout, and passes row and
 * help taps from the adapter on to an optional listener. render hands the model's items and link
 * type to the adapter. The adapter reports taps back through this view.
 */
package com.lorroza.android.analytics.ui.views.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.adapters.barchart.TableAdapter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

import kotlinx.android.synthetic.main.table.view.*

class TableView : LinearLayout, TableAdapter.Callbacks {

    private val adapter: TableAdapter
    // Stays null until setCallbacks is called; the safe calls below drop any tap that comes before
    // that.
    private var callbacks: Callbacks? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.table, this)
        tableRowsRecyclerView.layoutManager = LinearLayoutManager(context)
        tableRowsRecyclerView.isNestedScrollingEnabled = true
        // Makes the inflated children stack top to bottom.
        orientation = VERTICAL
        adapter = TableAdapter(this)
        tableRowsRecyclerView.adapter = adapter
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun render(tableViewModel: TableViewModel) {

        adapter.render(tableViewModel.items, tableViewModel.tableLinkType)
    }

    override fun onRowSelected(link: String, label: String) {
        callbacks?.onItemSelected(link, label)
    }

    override fun onHelpSelected() {
        callbacks?.onHelpSelected()
    }

    interface Callbacks {
        fun onItemSelected(link: String, label: String)
        fun onHelpSelected()
    }
}
