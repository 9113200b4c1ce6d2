package com.lorroza.android.analytics.ui.mvp.viewmodel;

/**
 * Model with which the {@link View} can update itself without receiving further information
 * from a parent {@link Presenter}.
 */
public interface ViewModel {

  /**
   * Tells if this model contains information.
   *
   * @return true if the model does not have useful content
   */
  boolean isEmpty();
}
