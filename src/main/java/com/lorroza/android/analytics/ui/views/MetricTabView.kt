/*
 * Shows one metric tab: a title, a value, and an optional comparison block with a change label, a
 * percentage and an indicator. All three constructors run init, which inflates the layout and
 * looks up three child views. render either fills the comparison block or hides it; when it is
 * hidden, the title and value are shifted down by half the block's measured height so they sit
 * centered. Because a tab can be rendered again, the comparison path resets those shifts to zero.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.britevex.kandroid.setVisible
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

import kotlinx.android.synthetic.main.view_metric_details_tab.view.*

class MetricTabView : FrameLayout, MetricTabInterface {

    lateinit var title: TextView
    lateinit var percentChangeContainer: View
    lateinit var count: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_metric_details_tab, this)
        title = findViewById(R.id.tabTitle)
        percentChangeContainer = findViewById<LinearLayout>(R.id.changeContainer)
        count = findViewById(R.id.tabValue)
    }

    /**
     * Renders a TabViewModel to a tab.
     * @param renderable TabViewModel to be rendered
     */
    override fun render(renderable: TabViewModel) {
        tabTitle.text = resources.getString(renderable.tabTitle)
        tabValue.text = renderable.value

        // A null comparison model means there is nothing to compare, so the change block is hidden
        // instead.
        if (renderable.tabComparisonViewModel != null) {
            renderComparisionViewModel(renderable.tabComparisonViewModel)
        } else {
            removeChangeContainer()
        }
    }

    /**
     * Renders a TabComparisonViewModel to a tab, showing change information
     * @param viewModel TabComparisonViewModel to be rendered
     */
    private fun renderComparisionViewModel(viewModel: TabViewModel.TabComparisonViewModel) {
        // One color is shared by the label and the percentage so that both match the direction of
        // the change.
        val color = getComparisonColor(viewModel.positiveChange, viewModel.hasChange)
        comparisonType.run {
            text = resources.getString(viewModel.comparisonTypeResource)
            setTextColor(color)
        }

        percentageChange.run {
            text = viewModel.percentageChange
            setTextColor(color)
        }
        changeContainer.visibility = VISIBLE
        tabChangeIndicator.setPositive(viewModel.positiveChange)
        tabChangeIndicator.setVisible(viewModel.hasChange)

        // Override the translationY set in removeChangeContainer
        tabTitle.translationY = 0f
        tabValue.translationY = 0f
    }

    /**
     * Remove change from tab and shift tab value and title so that they're centered
     */
    private fun removeChangeContainer() {
        // INVISIBLE rather than GONE keeps the block in layout, so it still has a measured height
        // to base the shift on.
        changeContainer.visibility = View.INVISIBLE

        // Need to wait for measure pass to have an accurate `height` value
        changeContainer.onPreDraw {
            // This is half the block's height, and the integer division happens before conversion
            // to a float: for example, 41 px gives 41/2 = 20.
            val shiftAmount = (changeContainer.measuredHeight/2).toFloat()
            tabTitle.translationY = shiftAmount
            tabValue.translationY = shiftAmount
        }
    }

    private fun getComparisonColor(positive: Boolean, hasChange: Boolean): Int {
        // hasChange is tested first, so with no change the color is neutral even if positive is
        // true; otherwise positive picks the positive or negative theme color.
        return when {
            !hasChange -> UIUtils.getThemeColor(context, R.attr.neutralChange)
            positive -> UIUtils.getThemeColor(context, R.attr.positiveChange)
            else -> UIUtils.getThemeColor(context, R.attr.negativeChange)

        }
    }
}
