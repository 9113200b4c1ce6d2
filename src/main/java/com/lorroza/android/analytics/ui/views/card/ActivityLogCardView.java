/*
 * Overview card that lists activity log entries in a non-scrolling list, shows the first entry's
 * date label as a subtitle, and falls back to an empty message when there are no entries. Setup
 * inflates the layout, injects the presenter through the hosting BaseActivity's component, binds
 * the views and initialises the base card, then installs the list's layout manager and adapter. On
 * attach, the card registers with its presenter. render feeds the data to the adapter and keeps
 * the footer timestamp in step.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.adapters.activitylog.ActivityLogAdapter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ActivityLogCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import java.util.List;

import javax.inject.Inject;

public class ActivityLogCardView
        extends BaseOverviewCardView<ActivityLogListViewModel>
        implements BaseDataView<ActivityLogListViewModel> {

    @BindView(R.id.log_list)
    protected RecyclerView logList;
    @BindView(R.id.card_empty_message)
    protected TextView emptyMessage;

    @Inject
    ActivityLogCardPresenter presenter;
    /**
     * Replaced with a new adapter on every renderEmpty, so old rows are dropped rather than
     * cleared in place.
     */
    private ActivityLogAdapter adapter;

    public ActivityLogCardView(Context context) {
        super(context);
        init(context);
    }

    public ActivityLogCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_activity_log_card, this, true);
        // The cast requires the context to be a BaseActivity. logList is used only after
        // ButterKnife.bind, which assigns it.
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
        ButterKnife.bind(this);
        super.init(this);
        logList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //The list itself never scrolls vertically
                return false;
            }
        });
        // An adapter is installed before any data arrives. render later fills this same instance
        // unless renderEmpty has replaced it.
        adapter = new ActivityLogAdapter(true, null);
        logList.setAdapter(adapter);

        setClickable(true);
    }

    @Override
    public void renderEmpty() {
        // The swap to a new adapter discards the previous rows before the base class shows the
        // empty view.
        adapter = new ActivityLogAdapter(true, null);
        logList.setAdapter(adapter);
        emptyMessage.setText(R.string.activity_log_no_data);
        super.renderEmpty();
    }

    @Override
    public void renderViewModel(ActivityLogListViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(ActivityLogListViewModel viewModel) {
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            adapter.setData(viewModel);
            // subtitle belongs to the base card and is checked for null before use. get(0) relies
            // on a non-empty view model having at least one log list item.
            if (subtitle != null) {
                List<ActivityLogListViewModel.LogListItem> listItems = viewModel.getLogListItems();
                subtitle.setText(listItems.get(0).getDateLabel());
            }
        }
        // The footer update runs after the empty branch too, so an empty result still shows or
        // hides its timestamp.
        if (viewModel.getTimestamp() != null) {
            showFooter(viewModel.getTimestamp());
        } else {
            hideFooter();
        }
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }
}
