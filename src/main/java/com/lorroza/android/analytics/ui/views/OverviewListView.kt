package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.OverviewAdapter
import com.lorroza.android.analytics.ui.extensions.fadeIn
import com.lorroza.android.analytics.ui.extensions.fadeOut
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewListPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.OverviewListViewModel
import com.lorroza.android.analytics.ui.supplementary.OverviewTouchHelperCallback
import com.lorroza.android.analytics.ui.util.showCacheSnackbar
import com.lorroza.android.analytics.ui.util.showSnackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_overview_list.view.*

/**
 * The overview's list of cards, in the order the presenter renders; cards are reordered by long
 * press and drag. It sits in the screen's RefresherLayout and drives that layout's spinner.
 */
class OverviewListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs), BaseView, OverviewAdapter.OnMoveChangeListener {

    @Inject internal lateinit var presenter: OverviewListPresenter

    private val overviewAdapter = OverviewAdapter(this)

    init {
        View.inflate(context, R.layout.view_overview_list, this)
        // The context must be a BaseActivity, or this cast throws.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

        overviewRecyclerView.layoutManager = LinearLayoutManager(context)
        overviewRecyclerView.adapter = overviewAdapter
        ItemTouchHelper(OverviewTouchHelperCallback(overviewAdapter)).attachToRecyclerView(overviewRecyclerView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    /**
     * The enclosing refresh layout asks this to know whether a pull should refresh or scroll the
     * list back up.
     */
    override fun canScrollVertically(direction: Int) = overviewRecyclerView.canScrollVertically(direction)

    fun render(viewModel: OverviewListViewModel) {
        setRefreshing(false)
        noPermissionView.fadeOut()
        overviewRecyclerView.visibility = View.VISIBLE
        overviewAdapter.setItems(viewModel.overviewTypes.toMutableList())
    }

    fun setRefreshing(refreshing: Boolean) {
        (parent as? SwipeRefreshLayout)?.isRefreshing = refreshing
    }

    fun renderError() {
        setRefreshing(false)
        showSnackbar(this, R.string.analytics_details_failed)
    }

    /**
     * Cards stay as they were rendered last; only a message tells they are not fresh.
     */
    fun showCacheMessage() {
        setRefreshing(false)
        showCacheSnackbar(this, null)
    }

    fun renderNoPermission() {
        setRefreshing(false)
        overviewRecyclerView.visibility = View.GONE
        noPermissionView.fadeIn()
    }

    // Pull-to-refresh is off while a card is dragged, so dragging down does not refresh.
    override fun onItemMoveStarted() {
        (parent as? SwipeRefreshLayout)?.isEnabled = false
    }

    override fun onItemMoveEnded() {
        (parent as? SwipeRefreshLayout)?.isEnabled = true
    }

    override fun onOrderChanged(target: OverviewType, oldPosition: Int, newPosition: Int, items: List<OverviewType>) {
        presenter.onOrderChanged(target, oldPosition, newPosition, items)
    }
}
