/*
 * Contract for a view that shows one of four states for its view model type V: data, loading,
 * error or no permission.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;

public interface BaseDataView<V extends ViewModel> extends BaseView {
  void renderViewModel(V viewModel);
  void renderLoading();
  void renderError();
  void renderNoPermission();
}
