/*
 * Details screen that shows popular content as a table under a titled toolbar. It builds on
 * BaseDetailsView for the reset, the empty state and the timestamp snackbar. Construction injects
 * dependencies, inflates and binds the layout, wires the table callbacks and then runs base setup.
 * On attach the presenter gets this view. Each view model then either shows the empty state or
 * fills the table and animates the details in. Row taps send the partial URL to the presenter, and
 * help taps go through the action router's throttle.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PopularContentDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PopularContentDetailsView
        extends BaseDetailsView
        implements BaseView, BaseDataView<PopularContentViewModel> {

    private static final Logger LOG = new Logger(PopularContentDetailsView.class);
    @BindView(R.id.popular_content_detail_wrapper) protected View detailWrapper;
    @Inject DetailsViewAnimator viewAnimator;
    @BindView(R.id.toolbar) ToolbarInterface toolbarView;
    @BindView(R.id.pairs) protected TableView topTable;
    @Inject PopularContentDetailsPresenter presenter;
    @Inject ActionRouter actionRouter;

    public PopularContentDetailsView(Context context) {
        super(context);
        init(context);
    }

    public PopularContentDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Injection runs before inflation here; the context must be a BaseActivity or the cast
        // throws ClassCastException.
        ComponentBuilder
                .buildViewComponent(this, ((BaseActivity) context).getComponent())
                .inject(this);

        inflate(context, R.layout.view_popular_content_details, this);
        ButterKnife.bind(this, this);
        toolbarView.renderTitle(context.getString(R.string.popular_content));
        topTable.setCallbacks(getCallbacks());
        // Base setup runs last, once the children are inflated and bound and the table callbacks
        // are set.
        super.init(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
    }

    @Override
    public void renderViewModel(PopularContentViewModel viewModel) {
        super.resetViews();

        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
            // The animation runs only for non-empty data, and only on the details wrapper.
            viewAnimator.showDetails(detailWrapper).start();
        }

        // The timestamp snackbar is independent of the empty check and shows whenever a timestamp
        // is set.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    private void renderData(PopularContentViewModel viewModel) {
        topTable.render(viewModel.getTable());
    }

    private TableView.Callbacks getCallbacks() {
        return new TableView.Callbacks() {

            @Override
            public void onItemSelected(@NotNull String partialUrl, @NotNull String label) {
                presenter.onPartialUrlSelected(partialUrl);
            }

            @Override
            public void onHelpSelected() {
                // Routed through the router's throttle instead of calling the presenter directly.
                actionRouter.throttle(() -> presenter.onHelpLinkSelected());
            }
        };
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }
}
