/*
 * Shows a paged list of activity-log entries and asks the presenter for the next page as the user
 * scrolls toward the end. Construction inflates the layout, injects the presenter through a view
 * component built from the hosting activity, binds the list and installs the adapter and scroll
 * listener. On attach the presenter gets this view and is activated; on detach it is deactivated.
 * Each rendered view model replaces the adapter data, clears the pending flag, stores whether more
 * pages exist and rebuilds the scroll listener against the new item count.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.adapters.ip.IpDetailsAdapter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

public class IpDetailsView
        extends FrameLayout
        implements BaseDataView<ActivityLogListViewModel> {

    /**
     * How many items before the end of the list the next page is requested.
     */
    private final static int SCROLL_TRIGGER_ITEM = 20;

    @BindView(R.id.log_list) protected RecyclerView list;
    @Inject IpDetailsPresenter presenter;

    private IpDetailsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * True from the moment a page is requested until the next view model is rendered, so a page is
     * not requested twice while a request is outstanding.
     */
    private boolean pageRequestPending;
    /**
     * False until the first render, so no page is requested before any data arrives.
     */
    private boolean hasMore;

    public IpDetailsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IpDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_ip_details_view, this, true);
        // The context must be a BaseActivity or this cast throws ClassCastException; the presenter
        // must be injected before the attach callbacks use it.
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent())
                .inject(this);
        // Binding must follow the inflate above because the list is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        adapter = new IpDetailsAdapter();
        list.setAdapter(adapter);
        setUpScrollListener();
    }

    private void setUpScrollListener() {
        // Drops the listener built for the previous item count so only one stays registered.
        list.removeOnScrollListener(onScrollListener);

        onScrollListener = new RecyclerView.OnScrollListener() {

            // Fixed when the listener is built. With 50 items it is 30, so a request goes out once
            // the first visible row is past position 30. With fewer than 20 items it is negative,
            // so any scroll qualifies.
            private final int TRIGGER_ITEM = adapter.getItemCount() - SCROLL_TRIGGER_ITEM;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && !pageRequestPending
                        && layoutManager.findFirstVisibleItemPosition() > TRIGGER_ITEM) {
                    // Set before the call so further scroll events during the request don't send
                    // duplicates.
                    pageRequestPending = true;
                    presenter.requestNextPage();
                }
            }
        };

        list.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView comes before activate so the presenter already has a view when it is activated.
        presenter.setView(this);
        presenter.activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.deactivate();
    }

    @Override
    public void renderViewModel(ActivityLogListViewModel viewModel) {
        adapter.setData(viewModel);
        pageRequestPending = false;
        adapter.setData(viewModel);
        hasMore = viewModel.isHasMore();
        // Rebuilt so the trigger position is recomputed from the item count after the new data.
        setUpScrollListener();
    }

    public void renderEmpty() {

    }

    @Override
    public void renderError() {

    }

    @Override
    public void renderLoading() {

    }

    @Override
    public void renderNoPermission() {

    }
}
