/*
 * Date-picker toolbar for table screens, built on ToolbarView with a fixed, non-animated back
 * arrow. Its presenter is injected in init after the base constructor and is supplied to the base
 * lifecycle through getPresenter. Back clicks go to a Callbacks listener that the owner sets with
 * setCallbacks, but an open date picker is closed first instead.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;

import javax.inject.Inject;

public class TableToolbarView extends ToolbarView {

    @Inject protected TableToolbarPresenter presenter;
    private Callbacks callbacks;

    public TableToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
    }

    @Override
    protected ToolbarPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View.OnClickListener getLeftOptionViewOnClickListener() {
        // Unlike the details toolbar, this listener has no tracking wrapper. It reads callbacks at
        // click time, so a listener set after construction is picked up, and with none set a back
        // click does nothing.
        return v -> {
            if (datePickerRequested) {
                onDismissDatePickerClicked();
            } else if (callbacks != null) {
                callbacks.onBackClicked();
            }
        };
    }

    /**
     * Passing null detaches the listener. Because the click listener reads this field on every
     * click, no icon refresh is needed after a change.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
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
        return false;
    }

    public interface Callbacks {

        void onBackClicked();

    }
}
