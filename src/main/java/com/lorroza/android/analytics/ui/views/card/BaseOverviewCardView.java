/*
 * Abstract card view that switches between loading, error, empty and data states, fading the state
 * views in and out and then animating its own height to fit the new content. A subclass inflates
 * its layout and is injected, then calls init, which binds the state views, sets elevation, routes
 * clicks through the action router and starts forwarding visibility to the presenter. Attach,
 * detach and window focus events all feed one relay, and only changed values reach
 * getPresenter().onViewVisibilityChanged. shouldAnimate is shared with subclasses: the loading,
 * error and empty paths set it back to true so the next data render can animate.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay2.PublishRelay;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

public abstract class BaseOverviewCardView<V extends ViewModel> extends CardView implements BaseView {
    private static final Logger LOG = new Logger(BaseOverviewCardView.class);
    /**
     * Fade length in ms for the footer in showFooter, shorter than ANIM_DURATION, which is used
     * for the state views.
     */
    private static final int FOOTER_FADE_DURATION = 70;
    /**
     * Fade length in ms for the loading, error and empty views; resetHeight uses its own 300 ms
     * instead.
     */
    protected static final long ANIM_DURATION = 200;

    @Inject protected ActionRouter actionRouter;

    /**
     * Starts true; renderLoading, renderError and renderEmpty reset it to true, and subclasses
     * read it when drawing data and may clear it once data is shown.
     */
    protected boolean shouldAnimate = true;

    @BindView(R.id.card_failed) protected View errorView;
    @BindView(R.id.card_loading) protected View loadingView;
    @BindView(R.id.card_empty) protected View emptyView;

    @BindView(R.id.card_empty_message) protected TextView emptyMessage;
    @BindView(R.id.card_title) protected TextView cardTitle;
    /**
     * Nullable because a layout may omit it; the binding leaves it null in that case.
     */
    @Nullable @BindView(R.id.card_subtitle) protected TextView subtitle;
    /**
     * May be null when the layout has no footer, which is why hideFooter checks it before use.
     */
    @BindView(R.id.footer_container) @Nullable protected View footerContainer;
    @BindView(R.id.footer_text) @Nullable protected TextView footerText;

    /**
     * Last model drawn, null until the first renderViewModel; renderViewModel compares against it
     * with equals to skip unchanged models.
     */
    protected V viewModel;

    /**
     * Carries true or false visibility from attach, detach and focus callbacks to the presenter;
     * events emitted before init subscribes are not delivered to anyone.
     */
    private PublishRelay<Boolean> visibilityObservingRelay = PublishRelay.create();

    public BaseOverviewCardView(Context context) {
        super(context);
    }

    public BaseOverviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseOverviewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the subclass has inflated its layout and been injected, because binding looks
     * up child ids in sdkView and the click listener reads actionRouter when a click arrives.
     */
    @CallSuper
    protected void init(View sdkView) {
        ButterKnife.bind(sdkView);

        // Add elevation to the card view
        int elevationStyleResId = UIUtils.getStyleResId(getContext(), R.attr.cardViewElevation);
        // The attribute resolves to a style resource id, which is read as a dimension in pixels
        // for the elevation.
        setElevation(getResources().getDimensionPixelSize(elevationStyleResId));

        subscribeToVisibilityChanges();

        // Add onClick listener
        final BaseOverviewCardView scopedRef = this;
        // Each click passes through TrackerOnClickListener and then actionRouter.throttle before
        // onCardClicked runs.
        setOnClickListener(new TrackerOnClickListener(v -> scopedRef.actionRouter.throttle(scopedRef::onCardClicked)));
    }

    /**
     * distinctUntilChanged drops repeats: attach (true) followed by focus gain (true) reaches the
     * presenter once, and a later detach (false) passes through.
     */
    private void subscribeToVisibilityChanges() {
        final BaseOverviewCardView scopedRef = this;
        visibilityObservingRelay.distinctUntilChanged()
                                .subscribe(isVisible -> scopedRef.getPresenter().onViewVisibilityChanged(isVisible));
    }

    protected abstract void onCardClicked();
    protected abstract BaseDataPresenter getPresenter();

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing or gaining window focus counts as a visibility change, not just attach and
        // detach.
        visibilityObservingRelay.accept(hasWindowFocus);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        visibilityObservingRelay.accept(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        visibilityObservingRelay.accept(false);
    }

    @CallSuper
    public void renderLoading() {
        shouldAnimate = true;
        showLoadingView();
    }

    /**
     * Clears loading and empty, shows the error, hides the footer and animates the height to the
     * smaller content.
     */
    @CallSuper
    public void renderError() {
        shouldAnimate = true;
        hideLoadingView();
        hideEmptyView();
        showErrorView();
        hideFooter();
        resetHeight();
    }

    /**
     * Loading is hidden on every call, but the rest runs only for a changed model; the same model
     * twice hides loading and does nothing else, so no height animation plays. vm must be non-null
     * because equals is called on it.
     */
    public void renderViewModel(V vm) {
        hideLoadingView();

        // Only update if a change in the view model is detected
        if (!vm.equals(viewModel)) {
            // State views left over from loading, error or empty are cleared before the subclass
            // draws the new model.
            resetViews();
            viewModel = vm;
            render(viewModel);
            // Only update the height if the view will be shown as changed. This will cause the reset height animation to
            // be played and cause CPU usage.
            resetHeight();
        }
    }

    /**
     * Called by renderViewModel only when the model differs from the previous one; an
     * implementation may itself call renderEmpty.
     */
    protected abstract void render(V vm);

    /**
     * Fades the empty view in with the no_data text; unlike renderError it leaves the footer and
     * the height alone.
     */
    @CallSuper
    public void renderEmpty() {
        hideLoadingView();
        hideErrorView();
        shouldAnimate = true;
        emptyMessage.setText(R.string.no_data);
        emptyView.setVisibility(VISIBLE);
        emptyView.animate().alpha(1.0f).setDuration(ANIM_DURATION).start();
    }

    public void renderNoPermission() {
        // no-op
    }

    /**
     * Hides every state view so that only the subclass content remains; subclasses may extend it.
     */
    protected void resetViews() {
        hideLoadingView();
        hideErrorView();
        hideEmptyView();
    }

    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
        errorView.animate().alpha(1.0f).setDuration(ANIM_DURATION).start();
    }

    /**
     * The view stays visible while it fades over ANIM_DURATION and becomes GONE only in the end
     * action, so the layout space goes away after the fade.
     */
    private void hideErrorView() {
        final BaseOverviewCardView scopedRef = this;
        errorView.animate().alpha(0.0f).setDuration(ANIM_DURATION).withEndAction(() -> scopedRef.errorView.setVisibility(GONE)).start();
    }

    private void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
        loadingView.animate().alpha(1.0f).setDuration(ANIM_DURATION).start();
    }

    protected void hideLoadingView() {
        final BaseOverviewCardView scopedRef = this;
        loadingView.animate().alpha(0.0f).setDuration(ANIM_DURATION).withEndAction(() -> scopedRef.loadingView.setVisibility(GONE)).start();
    }

    /**
     * The timestamp is inserted into the last_refreshed string; footerText and footerContainer
     * must be bound for this call.
     */
    protected void showFooter(String timestamp) {
        footerText.setText(getContext().getString(R.string.last_refreshed, timestamp));
        UIUtils.fade(footerContainer, true, FOOTER_FADE_DURATION);
    }

    protected void hideFooter() {
        if (footerContainer != null) {
            footerContainer.setVisibility(GONE);
        }
    }

    /**
     * Hides at once without animation and resets alpha to 0, so the next renderEmpty fade starts
     * from fully transparent.
     */
    private void hideEmptyView() {
        emptyView.setAlpha(0.0f);
        emptyView.setVisibility(GONE);
    }

    /**
     * Measures the card's content height, then animates the layout height from the old measured
     * height to the new one over 300 ms; for example 400 px to 640 px steps through values in
     * between on each frame. The cast means the card must sit in a RecyclerView.
     */
    protected void resetHeight() {
        int preHeight = getMeasuredHeight();

        // Measure the new height
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Speculate it's going to match parent width since the view width has a bit of padding (this is probably okay on re-layouts)
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        measure(widthMeasureSpec, heightMeasureSpec);
        int desiredPostHeight = getMeasuredHeight();

        ValueAnimator measureHeight = ValueAnimator.ofInt(preHeight, desiredPostHeight);

        LOG.debug("preHeight=" + preHeight);
        LOG.debug("desiredPostHeight=" + desiredPostHeight);

        final BaseOverviewCardView scopedRef = this;
        // Each frame writes the animated height into the layout params and sets them again, which
        // triggers a new layout pass.
        measureHeight.addUpdateListener(animation -> {
            int mHeight = (int) animation.getAnimatedValue();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) scopedRef.getLayoutParams();
            layoutParams.height = mHeight;
            scopedRef.setLayoutParams(layoutParams);
        });

        measureHeight.setDuration(300);
        measureHeight.start();
    }
}
