/*
 * Supplies DetailsViewAnimator objects. create hands back one shared factory. get and newInstance
 * build a new animator on every call, so the factory itself keeps no animator.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.Factory;

public final class DetailsViewAnimator_Factory implements Factory<DetailsViewAnimator> {
  private static final DetailsViewAnimator_Factory INSTANCE = new DetailsViewAnimator_Factory();

  @Override
  public DetailsViewAnimator get() {
    return newInstance();
  }

  public static DetailsViewAnimator_Factory create() {
    return INSTANCE;
  }

  public static DetailsViewAnimator newInstance() {
    return new DetailsViewAnimator();
  }
}
