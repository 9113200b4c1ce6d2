/*
 * Abstract coordinator layout that details views extend for their shared states: a swipe-refresh
 * spinner for loading, and error, empty and no-permission views that fade in and out. A subclass
 * inflates its layout, then calls init so ButterKnife binds these views, and returns its presenter
 * from getPresenter. Each attach subscribes to a relay and emits true, each detach emits false and
 * then clears the subscription, and distinct values are forwarded to the presenter's
 * onViewVisibilityChanged.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.util.SnackbarUtilsKt;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDetailsView extends CoordinatorLayout {

    /**
     * Length in milliseconds of every fade in this class; subclasses reuse it for their own
     * overlays.
     */
    protected static final int ANIM_DURATION = 200;

    private static final Logger LOG = new Logger(BaseDetailsView.class);

    /**
     * Holds the visibility subscription made on each attach; detach calls clear rather than
     * dispose, so the container still accepts new subscriptions afterwards.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The following relay is used to mediate onAttachedToWindow and onDetachedFromWindow events.
    private PublishRelay<Boolean> visibilityObservingRelay = PublishRelay.create();

    @BindView(R.id.swipe_refresh_view) SwipeRefreshLayout refresherLayout;
    @BindView(R.id.no_permission_view) protected View noPermissionView;
    @BindView(R.id.error_view) protected View errorView;
    @BindView(R.id.empty_view) protected View emptyView;

    public BaseDetailsView(@NonNull Context context) {
        super(context);
    }

    public BaseDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the layout is inflated, because binding looks up the state views' ids in it.
     */
    @CallSuper
    protected void init(View view) {
        ButterKnife.bind(view);
    }

    private void subscribeToVisibilityChanges() {
        // getPresenter is called per emission, not at subscribe time. distinctUntilChanged only
        // compares values within one subscription, and each attach makes a new one, so the first
        // true after every attach reaches the presenter.
        compositeDisposable.add(visibilityObservingRelay.distinctUntilChanged()
          .subscribe(visible -> getPresenter().onViewVisibilityChanged(visible)));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribe comes before accept because a PublishRelay replays nothing: a value emitted
        // with no subscriber is lost.
        subscribeToVisibilityChanges();
        visibilityObservingRelay.accept(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // false is emitted before clear() so the presenter still hears it. After clear() the relay
        // has no subscriber until the next attach subscribes again.
        visibilityObservingRelay.accept(false);
        compositeDisposable.clear();
    }

    public void renderError() {
        refresherLayout.setRefreshing(false);
        showErrorView();
    }

    public void renderLoading() {
        if (!refresherLayout.isRefreshing()) {
            refresherLayout.setRefreshing(true);
        }
    }

    /**
     * The error and no-permission views fade out and only become GONE once the fade ends, so they
     * can still be briefly visible after this returns. A view shown again meanwhile stays shown.
     */
    protected void resetViews() {
        hideLoadingView();
        hideErrorView();
        hideEmptyView();
        hideNoPermissionView();
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.animate()
          .alpha(1f)
          .setDuration(ANIM_DURATION)
          .start();
    }

    private void hideErrorView() {
        errorView.animate()
          .alpha(0f)
          .setDuration(ANIM_DURATION)
          .withEndAction(() -> errorView.setVisibility(View.GONE))
          .start();
    }

    protected void hideLoadingView() {
        refresherLayout.setRefreshing(false);
    }

    public void renderEmpty() {
        hideLoadingView();
        hideNoPermissionView();

        // Cancels any view Animation still attached to the empty view, which is separate from the
        // animate() fades, before fading it in.
        Animation animation = emptyView.getAnimation();

        if (animation != null) {
            animation.cancel();
        }

        emptyView.setVisibility(View.VISIBLE);
        emptyView.animate()
          .alpha(1f)
          .setDuration(ANIM_DURATION)
          .start();
    }

    private void hideEmptyView() {
        // Only a VISIBLE empty view is faded; a view already INVISIBLE or GONE is left as is,
        // whereas the error and no-permission hides run unconditionally.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.animate()
              .alpha(0f)
              .setDuration(ANIM_DURATION)
              .withEndAction(() -> emptyView.setVisibility(View.GONE))
              .start();
        }
    }

    public void renderNoPermission() {
        // Only the spinner and the no-permission view change; other state views keep their current
        // visibility.
        refresherLayout.setRefreshing(false);
        showPermissionView();
    }

    private void showPermissionView() {
        noPermissionView.setVisibility(View.VISIBLE);
        noPermissionView.animate()
          .alpha(1f)
          .setDuration(ANIM_DURATION)
          .start();
    }

    private void hideNoPermissionView() {
        noPermissionView.animate()
          .alpha(0f)
          .setDuration(ANIM_DURATION)
          .withEndAction(() -> noPermissionView.setVisibility(View.GONE))
          .start();
    }

    protected void showTimestampSnackbar(String timestamp) {
        SnackbarUtilsKt.showCacheSnackbar(this, timestamp);
    }

    /**
     * Must return the subclass's presenter; it is consulted on each visibility change, so it may
     * be injected after construction as long as that happens before the first attach.
     */
    protected abstract BaseDataPresenter getPresenter();
}
