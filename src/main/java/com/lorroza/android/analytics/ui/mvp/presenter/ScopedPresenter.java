package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.ui.mvp.BaseView;

/**
 * T ties a presenter to one BaseView subtype, so setView accepts only that view type.
 */
public interface ScopedPresenter<T extends BaseView> {

    /**
     * If a presenter can potentially be alive without a view ready to render
     * then set the view as a first step to activation and detach it before deactivation
     */

    void activate();
    void deactivate();

    /**
     * All view-stateful presenters must be prepared with a view before having their view rendered.
     */
    void setView(T view);

}
