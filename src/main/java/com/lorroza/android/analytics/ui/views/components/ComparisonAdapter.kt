package com.lorroza.android.analytics.ui.views.components

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import io.reactivex.subjects.PublishSubject

/**
 * One checkable row per comparison title; the row at selectedItem is checked. A tap emits the
 * row's position on onClickSubject.
 */
class ComparisonAdapter(
        private val context: Context,
        private val titles: List<String>,
        private val selectedItem: Int
) : RecyclerView.Adapter<ComparisonAdapter.Holder>() {

    val onClickSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false)
        return Holder(view as CheckedTextView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = titles[position]
        holder.title.isChecked = position == selectedItem
        // The position is read at tap time, so a row rebound elsewhere reports where it is now.
        holder.title.setOnClickListener { onClickSubject.onNext(holder.adapterPosition) }
    }

    override fun getItemCount() = titles.size

    class Holder(val title: CheckedTextView) : RecyclerView.ViewHolder(title)
}
