/*
 * Shows a device-type breakdown as a table on a details screen. Construction injects dependencies
 * from the hosting activity's component, inflates the layout, binds views, and sets the toolbar
 * title and table callbacks. Attaching to a window hands this view to the presenter, whose view
 * models arrive in renderViewModel.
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
import com.lorroza.android.analytics.ui.mvp.presenter.details.DeviceTypeDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class DeviceTypeDetailsView extends BaseDetailsView implements BaseView,
    BaseDataView<DeviceTypeDetailsViewModel>, TableView.Callbacks {

  @Inject DeviceTypeDetailsPresenter presenter;
  @Inject ActionRouter actionRouter;

  @BindView(R.id.toolbar) ToolbarInterface toolbarView;
  @BindView(R.id.table) protected TableView table;
  @BindView(R.id.device_type_detail_wrapper) protected View detailWrapper;

  @Inject DetailsViewAnimator viewAnimator;

  public DeviceTypeDetailsView(Context context) {
    super(context);
    init(context);
  }

  public DeviceTypeDetailsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // The cast requires the context to be a BaseActivity; any other context throws
    // ClassCastException. Injection comes first, so the presenter and animator are set before
    // anything below runs.
    ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);

    inflate(context, R.layout.view_device_type_details, this);
    // Binding must follow inflate because the ids are looked up among the inflated children.
    // toolbarView and table are null until this line.
    ButterKnife.bind(this, this);

    toolbarView.renderTitle(context.getString(R.string.device_type));
    table.setCallbacks(this);
    super.init(this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The view is handed to the presenter on every attach, not at construction.
    presenter.setView(this);
  }

  @Override
  public void renderViewModel(DeviceTypeDetailsViewModel viewModel) {
    resetViews();
    // An empty model shows only the empty state. The table is neither filled nor animated in.
    if (viewModel.isEmpty()) {
      renderEmpty();
    } else {
     this.renderData(viewModel);
      // start() is called on the result because showDetails returns the animation without it being
      // run here.
      viewAnimator.showDetails(detailWrapper).start();
    }

    // This check is independent of the emptiness branch, so an empty result can still show a
    // timestamp snackbar.
    if (viewModel.getTimestamp() != null) {
      showTimestampSnackbar(viewModel.getTimestamp());
    }

  }

  private void renderData(DeviceTypeDetailsViewModel viewModel) {
    table.render(viewModel.getTable());
  }

  @Override protected BaseDataPresenter getPresenter() {
    return this.presenter;
  }

  @Override
  public void onHelpSelected() {
    actionRouter.throttle(() -> presenter.onHelpLinkSelected());
  }

  // Table rows are not selectable in this view.
  @Override
  public void onItemSelected(@NotNull String label, @NotNull String value) {}
}
