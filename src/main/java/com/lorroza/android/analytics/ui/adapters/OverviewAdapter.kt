/*
 * Shows a reorderable list of overview cards, one per OverviewType, each inflated from that type's
 * own layout. The type's id is both the view type and the stable id, so onCreateViewHolder maps it
 * back with OverviewType.valueOf and nothing is bound per position. Drag events from
 * OverviewTouchHelperCallback reorder the list, lift the dragged card and are forwarded to the
 * OnMoveChangeListener. Dismissing the RMA card removes it from the list.
 */
package com.lorroza.android.analytics.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.extensions.move
import com.lorroza.android.analytics.ui.supplementary.OverviewTouchHelperCallback
import com.lorroza.android.analytics.ui.views.card.RmaCardView
import com.lorroza.android.commons.util.Logger

class OverviewAdapter(private val callbacks: OnMoveChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OverviewTouchHelperCallback.ItemMoveListener, RmaCardView.Callbacks {

    /**
     * setItems stores the caller's list object itself, so removals here also change that list.
     */
    private var items: MutableList<OverviewType> = mutableListOf()

    init {
        // Ids stay unique only while each OverviewType appears at most once in the list.
        setHasStableIds(true)
    }

    /**
     * Method to inject a new list into the adapter.
     */
    fun setItems(overviewTypesList: MutableList<OverviewType>) {
        // List equality compares contents, so an equal new list is ignored and the old list object
        // is kept.
        val needToUpdate = overviewTypesList != this.items
        if (needToUpdate) {
            items = overviewTypesList
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = OverviewType.valueOf(viewType)
        val view = LayoutInflater.from(parent.context).inflate(type.layout, parent, false)
        // Only the RMA card reports a dismissal back to this adapter's onDismiss.
        if (type == OverviewType.RMA) {
            (view.findViewById<View>(R.id.rma_view) as RmaCardView).callbacks = this
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemViewType(position: Int) = items[position].id

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id.toLong()

    /**
     * Bubbling up Drag and Drop methods to parent's OnMoveChangeListener
     */
    override fun onItemMoveStarted(viewHolder: RecyclerView.ViewHolder) {
        callbacks.onItemMoveStarted()
        updateElevation(viewHolder, R.dimen.elevation_dragging_change)
    }

    override fun onItemMoveEnded(viewHolder: RecyclerView.ViewHolder) {
        callbacks.onItemMoveEnded()
        updateElevation(viewHolder, R.dimen.elevation_idle_change)
    }

    /**
     * The list changes before notifyItemMoved so RecyclerView sees the new order; the listener
     * then gets the type now at toPosition and the live list.
     */
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        move(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        val type = items[toPosition]
        callbacks.onOrderChanged(type, fromPosition, toPosition, items)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    private fun updateElevation(viewHolder: RecyclerView.ViewHolder, @DimenRes elevation: Int) {
        // The dimension is read in pixels and animated into translationZ, so the card rises while
        // dragged and settles when dropped.
        val animatorSet = viewHolder.itemView.resources.getDimensionPixelSize(elevation).toFloat()
        viewHolder.itemView.run {
            animate()
                .translationZ(animatorSet)
        }
    }

    override fun onDismiss() {
        // The index is taken before removal so notifyItemRemoved targets the right row; if RMA is
        // already gone nothing happens.
        if (items.contains(OverviewType.RMA)) {
            val indexOf = items.indexOf(OverviewType.RMA)
            items.removeAt(indexOf)
            notifyItemRemoved(indexOf)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnMoveChangeListener {
        fun onItemMoveEnded()
        fun onItemMoveStarted()
        fun onOrderChanged(target: OverviewType, oldPosition: Int, newPosition: Int, items: List<OverviewType>)
    }

    companion object {
        private val LOG = Logger(OverviewAdapter::class.java)
    }

}
