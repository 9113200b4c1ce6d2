/*
 * Lets a tab view draw itself from one TabViewModel.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel;

public interface MetricTabInterface {
  void render(TabViewModel vm);
}
