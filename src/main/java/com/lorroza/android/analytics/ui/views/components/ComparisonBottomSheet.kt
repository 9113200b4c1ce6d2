/*
 * A custom LinearLayout that shows a period legend above a list of comparison choices and drives
 * its own BottomSheetBehavior. render must be called first: it stores the callbacks and behavior
 * that the lateinit fields, the peekHeight accessor and every listener rely on, then fills the
 * legend and list. With more than one valid comparison, tapping the legend expands or collapses
 * the sheet, and state changes and slides are forwarded to the callbacks. Otherwise the sheet is
 * held collapsed and flat. Picking an item reports the comparison and collapses the sheet, and
 * Back collapses an expanded sheet.
 */
package com.lorroza.android.analytics.ui.views.components

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparisonPicker
import com.lorroza.android.analytics.ui.extensions.getDimension
import com.lorroza.android.analytics.ui.extensions.getSelectableItemBackgroundResource
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel
import com.lorroza.android.commons.util.Logger

import kotlinx.android.synthetic.main.view_bottom_sheet.view.*

class ComparisonBottomSheet @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseView {

    lateinit var comparisonBottomSheetCallbacks: ComparisonBottomSheetCallbacks
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    // Delegates to the behavior, so reading or writing it before render throws, because
    // bottomSheetBehavior is lateinit.
    var peekHeight: Int
        get() = bottomSheetBehavior.peekHeight
        set(value) {
            bottomSheetBehavior.peekHeight = value
        }

    init {
        inflate(context, R.layout.view_bottom_sheet, this)
    }

    fun render(comparisonViewModel: ComparisonViewModel, callbacks: ComparisonBottomSheetCallbacks) {

        this.comparisonBottomSheetCallbacks = callbacks
        // BottomSheetBehavior.from throws unless this view's layout params carry a
        // BottomSheetBehavior, as with a child of a CoordinatorLayout.
        this.bottomSheetBehavior = BottomSheetBehavior.from<View>(this)

        renderLegend(comparisonViewModel)
        renderComparisonSelections(comparisonViewModel)

        // Two or more choices make the sheet expandable; with one (or zero) there is nothing to
        // pick, so it stays collapsed.
        if (comparisonViewModel.validComparisons.size > 1) {
            renderBottomSheetInteractive()
        } else {
            renderBottomSheetNonInteractive()
        }

        initBackButtonHandler()
    }

    private fun renderBottomSheetInteractive() {
        // Setting a callback replaces the previous one, so a later render that switches mode also
        // drops the other mode's listener.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateChevronForState(newState)
                comparisonBottomSheetCallbacks.onBottomSheetStateChange(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                comparisonBottomSheetCallbacks.onBottomSheetSlide(slideOffset)
            }
        })

        // Elevation, the chevron and a selectable background mark the legend as a tap target.
        elevation = context.getDimension(R.dimen.two_units)
        chevron.visibility = View.VISIBLE
        legendContainer.apply {
            isClickable = true
            setBackgroundResource(this@ComparisonBottomSheet.context.getSelectableItemBackgroundResource())
        }

        legendContainer.setOnClickListener {
            // Only the two settled states toggle; a tap while dragging or settling is ignored.
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun updateChevronForState(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // The cast requires the drawable resource to inflate to an AnimatedVectorDrawable,
                // otherwise it throws ClassCastException.
                chevron.setImageDrawable(context.getDrawable(R.drawable.chevron_up_to_down))
                (chevron.drawable as AnimatedVectorDrawable).start()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                chevron.setImageDrawable(context.getDrawable(R.drawable.chevron_down_to_up))
                (chevron.drawable as AnimatedVectorDrawable).start()
            }
        }
    }

    private fun renderBottomSheetNonInteractive() {
        // Keeps the sheet pinned in its collapsed state whenever it is moved
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state change, such as a drag, is reverted to collapsed.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        elevation = 0f
        chevron.visibility = View.GONE
        // Undoes the click handling and ripple that interactive mode may have set on an earlier
        // render.
        legendContainer.setOnClickListener(null)
        legendContainer.isClickable = false
        legendContainer.background = null
    }

    private fun renderLegend(comparisonViewModel: ComparisonViewModel) {
        selectedPeriodLegend.text = comparisonViewModel.legendSelectedTimePeriod
        comparisonPeriodLegend.text = comparisonViewModel.legendComparisonTimePeriod
        // When the view model is empty only the selected period legend is shown.
        comparisonPeriodLegend.visibility = if (comparisonViewModel.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun renderComparisonSelections(comparisonViewModel: ComparisonViewModel) {
        val titlesList: List<String> = comparisonViewModel.validComparisons.map {
            context.getString(getLabelForComparisonPicker(it))
        }

        // indexOf gives -1 if the selected comparison is not among the valid ones, and that value
        // is passed to the adapter unchanged.
        val selectedItem = comparisonViewModel.validComparisons.indexOf(comparisonViewModel.selectedComparison)
        val adapter = ComparisonAdapter(context, titlesList, selectedItem)
        // Clicked positions index into validComparisons, the same list the titles were built from,
        // so a position maps back to its comparison.
        adapter.onClickSubject
                .map { position -> comparisonViewModel.validComparisons[position] }
                .subscribe { comparison ->
                    comparisonBottomSheetCallbacks.onComparisonSelected(comparison)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
        comparisonRecycler.layoutManager = LinearLayoutManager(context)
        comparisonRecycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun initBackButtonHandler() {
        // The view must be focusable in touch mode and hold focus, or its OnKeyListener never
        // receives the Back key.
        isFocusableInTouchMode = true
        requestFocus()
        // Back collapses an expanded sheet instead of leaving the screen
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // Returning true consumes Back; returning false lets the host handle it as usual.
                return@setOnKeyListener true
            }
            false
        }
    }

    // Implemented by the host; newState carries BottomSheetBehavior's STATE_ values and
    // slideOffset comes straight from onSlide.
    interface ComparisonBottomSheetCallbacks {
        fun onBottomSheetStateChange(newState: Int)
        fun onBottomSheetSlide(slideOffset: Float)
        fun onComparisonSelected(comparison: ComparisonType)
    }

    companion object {
        private val LOG = Logger(ComparisonBottomSheet::class.java)
    }
}
