/*
 * Binds each bar step row of the bar chart table and plays its bar animation only the first time a
 * position is bound. The positions set records every position whose animation has been scheduled,
 * and TableAdapter clears it on each render. Later binds of the same position, such as after
 * scrolling back, jump straight to the finished state. First binds start their animation after a
 * delay that grows with position, so the bars cascade down the list.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.analytics.ui.views.bar.BarStepView

class BarStepItemAdapterDelegate : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    // Positions whose bar has already been animated
    val positions = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup?): BarStepItemHolder =
        BarStepItemHolder(
            LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.view_bar_detail_step, parent, false)
        )

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean =
        items[position] is BarStepItemViewModel

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        val item = items[position] as BarStepItemViewModel

        holder.itemView.apply {

            // Render runs before the animation choice, so the view holds this item's data
            // whichever branch follows.
            findViewById<BarStepView>(R.id.barStep).render(item)

            if(positions.contains(position)) {
                findViewById<BarStepView>(R.id.barStep).skipAnimation()
            }
            else {
                // The position is recorded when the animation is scheduled, not when it runs, so a
                // rebind during the delay takes the skip branch.
                positions.add(position)
                // postDelayed takes milliseconds. Position 0 starts at once, and position 3 waits
                // three times BAR_CASCADE_DELAY.
                findViewById<BarStepView>(R.id.barStep).postDelayed(object : Runnable {

                    override fun run() {
                        findViewById<BarStepView>(R.id.barStep).runAnimation(UIConstants.BAR_DURATION, UIConstants.BAR_VALUE_DELAY)
                    }
                }, (position * UIConstants.BAR_CASCADE_DELAY).toLong())
            }
        }
    }

    class BarStepItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
