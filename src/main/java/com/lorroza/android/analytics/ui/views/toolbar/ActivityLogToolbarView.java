/*
 * Toolbar for the activity log screen. On construction it takes its presenter from the hosting
 * activity's component, inflates its own layout and binds the four child views. It then wires the
 * back icon and the learn-more view to the presenter through tracking click listeners. Each time
 * the view is attached to a window, the presenter is given this view and activated; it is
 * deactivated on detach, and title text comes back through renderTitle.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ActivityLogToolbarPresenter;

import javax.inject.Inject;

public class ActivityLogToolbarView extends LinearLayout implements BaseView, ToolbarInterface {

    @BindView(R.id.toolbar_left_option) protected ImageView leftOptionView;
    @BindView(R.id.toolbar_title) protected TextView titleView;
    @BindView(R.id.the_toolbar) protected View theToolbar;
    @BindView(R.id.learn_more) protected View learnMore;

    @Inject ActivityLogToolbarPresenter presenter;

    public ActivityLogToolbarView(Context context) {
        super(context);
        init(context);
    }

    public ActivityLogToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivityLogToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The context must be a BaseActivity or this cast throws a ClassCastException, so the view
        // can only be built from such an activity's inflater.
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
        LayoutInflater.from(context).inflate(R.layout.activity_log_toolbar, this, true);
        // Binding has to follow the inflate call, because the bound ids live in the layout just
        // inflated into this view.
        ButterKnife.bind(this);
        leftOptionView.setOnClickListener(new TrackerOnClickListener(v -> this.onBackClicked()));
        learnMore.setOnClickListener(new TrackerOnClickListener(v -> this.onTutorialButtonClicked()));
        // Unlike ToolbarView, this toolbar always gets the elevation dimension; it is not read
        // from XML attributes.
        theToolbar.setElevation(getContext().getResources().getDimension(R.dimen.toolbar_elevation));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView comes before activate so the presenter has a view to render into as soon as it
        // starts; a later reattach repeats both calls.
        presenter.setView(this);
        presenter.activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.deactivate();
    }

    @Override
    public void renderTitle(String title) {
        titleView.setText(title);
    }

    protected void onBackClicked() {
        presenter.onBackClicked();
    }

    protected void onTutorialButtonClicked() {
        presenter.onTutorialButtonClicked();
    }
}
