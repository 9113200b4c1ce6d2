/*
 * Details screen for top products, made of a table, a metric selector and a titled toolbar. It
 * builds on BaseDetailsView for the reset, the empty state and the timestamp snackbar. The view is
 * its own callback for both the metric selector and the table: chosen metrics go to the presenter,
 * help taps go through the action router's throttle, and row taps are ignored. On attach the
 * presenter gets this view. Each view model either shows the empty state or fills the table and
 * selector and animates the details in.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TopProductsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class TopProductsDetailsView
        extends BaseDetailsView
        implements BaseView, MetricSelectorView.Callbacks, BaseDataView<TopProductsDetailsViewModel>,
        TableView.Callbacks {

    @BindView(R.id.top_products_detail_wrapper) protected View detailWrapper;
    @BindView(R.id.metric_selector) protected MetricSelectorView metricSelectorView;
    @BindView(R.id.table) protected TableView table;
    @BindView(R.id.toolbar) ToolbarInterface toolbarView;
    @Inject TopProductsDetailsPresenter presenter;
    @Inject DetailsViewAnimator viewAnimator;
    @Inject ActionRouter actionRouter;

    public TopProductsDetailsView(Context context) {
        super(context);
        init(context);
    }

    public TopProductsDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The context must be a BaseActivity or this cast throws ClassCastException.
        ComponentBuilder
                .buildViewComponent(this, ((BaseActivity) context).getComponent())
                .inject(this);

        inflate(context, R.layout.view_top_products_details, this);
        ButterKnife.bind(this, this);
        metricSelectorView.setCallbacks(this);
        toolbarView.renderTitle(getString(R.string.top_products_toolbar));
        table.setCallbacks(this);
        // Base setup runs only after the layout is inflated and bound and both callbacks are set.
        super.init(this);
    }

    private String getString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
    }

    @Override
    public void renderViewModel(TopProductsDetailsViewModel viewModel) {
        super.resetViews();

        // An empty model skips the table, the selector and the animation.
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
            viewAnimator.showDetails(detailWrapper).start();
        }

        // Shown whenever a timestamp is set, whether or not the model is empty.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    private void renderData(TopProductsDetailsViewModel viewModel) {
        table.render(viewModel.getTable());
        // The selector is re-rendered from the model's metrics on every non-empty render.
        metricSelectorView.render(viewModel.getMetrics(), true);
    }

    @Override
    public void onMetricSelected(AggregationMetric metric) {
        presenter.onMetricSelected(metric);
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onItemSelected(@NotNull String partialUrl, @NotNull String label) {}

    @Override
    public void onHelpSelected() {
        // Throttled through the action router rather than calling the presenter directly.
        actionRouter.throttle(() -> presenter.onHelpLinkSelected());
    }
}
