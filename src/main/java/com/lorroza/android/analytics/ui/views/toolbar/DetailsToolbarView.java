/*
 * Date-picker toolbar for a details screen, built on ToolbarView. After the base constructor has
 * inflated and wired the shared toolbar, init injects the details presenter and binds views, and
 * getPresenter hands that presenter to the base attach and detach handling. The left icon is a
 * fixed, non-animated back arrow whose click closes an open date picker or else forwards back to
 * the presenter.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;

import javax.inject.Inject;

public class DetailsToolbarView extends ToolbarView {

    @Inject DetailsToolbarPresenter detailsToolbarPresenter;

    public DetailsToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailsToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // This runs after the base constructor, which has already asked for
        // getLeftOptionViewOnClickListener, so the presenter is still null at that point.
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected ToolbarPresenter getPresenter() {
        return detailsToolbarPresenter;
    }

    @Override
    protected View.OnClickListener getLeftOptionViewOnClickListener() {
        // The listener reads datePickerRequested and the presenter when clicked, not when built,
        // so it works even though it is created during the base constructor, before injection.
        return new TrackerOnClickListener(view -> {
            if (datePickerRequested) {
                onDismissDatePickerClicked();
            } else {
                detailsToolbarPresenter.onBackClicked();
            }
        });
    }

    @Override
    protected int getLeftOptionImageId() {
        return R.drawable.left;
    }

    @Override
    protected int getLeftOptionSecondaryImageId() {
        return R.drawable.left;
    }

    @Override
    protected boolean isLeftOptionImageAnimatable() {
        // Returning false sends the base class down the alpha-fade icon path, which needs no
        // AnimatedVectorDrawable. The value is read during the base constructor, so it must not
        // depend on fields of this class.
        return false;
    }
}
