/*
 * Shows a no-permission message with buttons to pick a site or to log out. init injects the
 * presenter from the hosting activity's component, inflates the layout and binds its views. It
 * then wires the buttons; log out first asks for confirmation in a dialog. XML attributes can hide
 * both buttons or replace the body text. On attach the presenter gets the view and activates, and
 * on detach it deactivates. setUserInfo fills the user's names into the body text.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.NoPermissionsPresenter;
import com.lorroza.android.analytics.ui.util.DialogUtils;
import com.lorroza.android.ui.dialogs.StyledDialog;

import javax.inject.Inject;

public class NoPermissionView extends FrameLayout implements BaseView {

  @BindView(R.id.no_permission_text) TextView noPermissionText;
  @BindView(R.id.select_a_site_button) View selectASiteButton;
  @BindView(R.id.log_out_button) View logOutButton;

  @Inject NoPermissionsPresenter presenter;

  private String bodyText;

  public NoPermissionView(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public NoPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public NoPermissionView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public NoPermissionView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // The context must be a BaseActivity, or the cast throws. Injection runs before anything else,
    // so the presenter is set before any button listener can use it.
    ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
    inflate(context, R.layout.view_no_permission, this);
    ButterKnife.bind(this, this);

    selectASiteButton.setOnClickListener(
        new TrackerOnClickListener(v -> presenter.selectASite()));

    logOutButton.setOnClickListener(
        new TrackerOnClickListener(v -> showLogOutDialog()));

    // This default body is the format string used later by setUserInfo.
    bodyText = getResources().getString(R.string.no_analytics_permissions);

    if (attrs != null) {
      TypedArray typedArray = context.getTheme()
          .obtainStyledAttributes(attrs, R.styleable.NoPermissionView, 0, 0);

      try {
        // Indexes 1 and 0 follow the attribute order of the NoPermissionView styleable. If the
        // attribute is absent, the default true keeps both buttons visible.
        boolean showButtons = typedArray.getBoolean(1, true);
        if (!showButtons) {
          logOutButton.setVisibility(GONE);
          selectASiteButton.setVisibility(GONE);
        }

        String attrsBody = typedArray.getString(0);
        // A null result means no body attribute was set, so the default string stays.
        if (attrsBody != null) {
          bodyText = attrsBody;
        }
      } finally {
        // recycle sits in finally, so the TypedArray is released even if a read throws.
        typedArray.recycle();
      }
    }
  }

  public void setUserInfo(String firstName, String lastName) {
    // bodyText is the format pattern, with the first name passed first. A custom body without
    // placeholders simply ignores the names, since String.format drops unused arguments.
    noPermissionText.setText(String.format(bodyText, firstName, lastName));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The view is handed over before activate, so the presenter already has its view when it
    // activates.
    presenter.setView(this);
    presenter.activate();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.deactivate();
  }

  private void showLogOutDialog() {
    // Confirming logs out through the presenter and then dismisses the dialog.
    StyledDialog logOutDialog = DialogUtils.getLogOutDialog(getContext(), (d) -> {
      presenter.logOut();
      d.dismiss();
    });
    logOutDialog.show();
  }
}
