/*
 * Shows a paged activity log in a RecyclerView and loads further pages as the user scrolls near
 * the end. Each rendered view model resets the views, then either shows the empty state or fills
 * the adapter and re-creates the scroll listener so its trigger position matches the new item
 * count. The hasMore and pageRequestPending flags are shared between rendering and the scroll
 * listener: scrolling past the trigger sets pageRequestPending and asks the presenter for the next
 * page, and the next render clears it. Selecting an IP goes to the presenter through the action
 * router.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.activitylog.ActivityLogAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView
import io.reactivex.functions.Action
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_activity_log_details.view.*

class ActivityLogDetailsView : BaseDetailsView, BaseDataView<ActivityLogListViewModel>,
        ActivityLogAdapter.Callbacks {

    @Inject internal lateinit var presenter: ActivityLogDetailsPresenter
    @Inject lateinit var actionRouter: ActionRouter
    @Inject lateinit var viewAnimator: DetailsViewAnimator

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ActivityLogAdapter
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    // Whether more pages exist
    private var hasMore: Boolean = false

    // When a request is made for the next page of data, save that state until the response
    // has been returned good and processed successfully.
    private var pageRequestPending: Boolean = false

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    // The context must be a BaseActivity, since its component is used to inject this view, and the
    // layout is inflated before ButterKnife.bind so the views to bind already exist.
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_activity_log_details, this, true)
        ComponentBuilder.buildViewComponent(this,(context as BaseActivity).component).inject(this)
        ButterKnife.bind(this)

        layoutManager = LinearLayoutManager(context)
        activityLogRecyclerView.layoutManager = layoutManager
        // The adapter has to be assigned before setUpScrollListener runs, because the listener
        // reads adapter.itemCount when it is built.
        adapter = ActivityLogAdapter(false, this)
        activityLogRecyclerView.adapter = adapter

        setUpScrollListener()

        (toolbar as ActivityLogToolbarView)
                .renderTitle(context.getString(R.string.activity_log_toolbar))
        super.init(this)
    }

    // A fresh listener is built on each call because TRIGGER_ITEM is fixed from the item count at
    // that moment. Removing the old one first keeps a single listener attached.
    private fun setUpScrollListener() {
        onScrollListener?.let { activityLogRecyclerView.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // For example, with 50 items loaded the trigger is 30, so a request fires once the
            // first visible position passes 30. With an empty adapter it is -20, which has no
            // effect while hasMore is false.
            private val TRIGGER_ITEM = (adapter.itemCount - SCROLL_TRIGGER_ITEM)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page of results when the user is SCROLL_TRIGGER_ITEM from the
                // end of the list.
                if (hasMore && !pageRequestPending &&
                        layoutManager.findFirstVisibleItemPosition() > TRIGGER_ITEM) {
                    pageRequestPending = true
                    presenter.requestNextPage()
                }
            }
        }
        activityLogRecyclerView.addOnScrollListener(scrollListener)
        onScrollListener = scrollListener
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    override fun renderViewModel(renderable: ActivityLogListViewModel) {
        super.resetViews()
        // Any rendered result, including an empty one, ends the pending page request so that
        // scrolling can request the next page again.
        pageRequestPending = false
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
            viewAnimator.showDetails(activityLogRecyclerView).start()
        }

        renderable.timestamp?.let { showTimestampSnackbar(it) }
    }

    private fun renderData(renderable: ActivityLogListViewModel) {
        adapter.setData(renderable)
        hasMore = renderable.isHasMore
        // The listener is re-created after setData so that its trigger position reflects the new
        // item count.
        setUpScrollListener()
    }

    override fun onIpSelected(ip: String) {
        actionRouter.throttle(Action { presenter.onIpSelected(ip) })
    }

    companion object {
        // Item based offset when we will trigger the next page request to be made.
        private var SCROLL_TRIGGER_ITEM = 20
    }
}
