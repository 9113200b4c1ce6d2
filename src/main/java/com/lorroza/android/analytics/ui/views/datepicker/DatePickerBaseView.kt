/*
 * Base for date picker tabs that show DatePickerBaseViewModel items in a vertical RecyclerView and
 * act as the listener for the item adapter. None of the constructors call init, so a subclass must
 * call init(context) before render is used, or the lateinit adapter is still unset when render
 * reads it.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.adapters.DatePickerItemAdapter
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import kotlinx.android.synthetic.main.view_date_picker_tab_item.view.*

abstract class DatePickerBaseView : FrameLayout, BaseView, DatePickerItemAdapter.DatePickerItemListener {

    // init assigns this id to the inflated RecyclerView, so each subclass's list carries its own
    // id.
    @IdRes
    abstract fun getRecyclerViewId(): Int
    protected lateinit var adapter: DatePickerItemAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Inflates the layout into this view, then builds the adapter with this view as its listener
    // and attaches it.
    protected open fun init(context: Context) {
        inflate(context, R.layout.view_date_picker_tab_item, this)
        adapter = DatePickerItemAdapter(this)
        datePickerRecyclerView.layoutManager = LinearLayoutManager(context)
        datePickerRecyclerView.adapter = adapter
        datePickerRecyclerView.id = getRecyclerViewId()
    }

    // Hands the list straight to the adapter and needs init to have run first.
    fun render(viewModels: List<DatePickerBaseViewModel>) {
        adapter.setData(viewModels)
    }
}
