/*
 * Base for toolbars with a title, a left icon and a date row that opens a date picker.
 * Construction inflates a shared layout, binds the views, sets up icons and listeners, and reads
 * an elevation attribute. Subclasses supply the presenter, the left-icon drawables, whether those
 * animate, and the left-icon click. datePickerRequested is the shared state: showDatePicker and
 * dismissDatePicker flip it and then call updateToolbarIcons, which reads it to swap icons,
 * clickability and listeners. The back key and subclass listeners also check it so they can close
 * an open picker first.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

public abstract class ToolbarView extends LinearLayout implements BaseView, ToolbarInterface {

    @BindView(R.id.toolbar_left_option) protected ImageView leftOptionView;
    @BindView(R.id.calendar_button) protected ImageView calendarButton;
    @BindView(R.id.calendar_close_button) protected View calendarCloseButton;
    @BindView(R.id.toolbar_title) protected TextView titleView;
    @BindView(R.id.the_toolbar) protected View theToolbar;
    @BindView(R.id.date_picker) protected DatePickerView datePicker;
    @BindView(R.id.toolbar_date_text) protected TextView dateTextView;
    @BindView(R.id.date_container) protected View dateContainer;
    /**
     * Changed only through setDatePickerEnabled; renderWithPermissions checks it so that restoring
     * permissions does not re-enable a disabled calendar.
     */
    private boolean datePickerEnabled = true;
    /**
     * True while the date picker is shown. Every icon update branches on it, so it must be set
     * before updateToolbarIcons runs.
     */
    protected boolean datePickerRequested;
    /**
     * Elevation to restore when the picker closes; it stays 0 if no attributes were given and
     * setToolbarElevation was never called.
     */
    protected float elevation;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // These calls run inside the base constructor, so the abstract getters are called before
        // any subclass field is set or injected. Overrides must return values that do not depend
        // on such fields.
        leftOptionView.setImageResource(getLeftOptionImageId());
        // Passing false skips animation for the initial state. With an animatable icon, this
        // replaces the image just set with the secondary one, since no picker is open yet.
        updateToolbarIcons(false);
        // Lets the picker close itself through the same path as the close button, so the flag,
        // icons and elevation stay in step.
        datePicker.setCallbacks(this::dismissDatePicker);
        initBackButtonHandler();

        if (attrs != null) {
            TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.ToolbarView, 0, 0);

            // The finally block recycles the array even if reading it throws.
            try {
                // First attribute of the ToolbarView styleable toggles the toolbar elevation
                if (typedArray.getBoolean(0, false)) {
                    elevation = getContext().getResources().getDimension(R.dimen.toolbar_elevation);
                } else {
                    elevation = 0;
                }
                theToolbar.setElevation(elevation);
            } finally {
                typedArray.recycle();
            }
        }

        // Both the calendar icon and the whole date row open the picker.
        calendarButton.setOnClickListener(new TrackerOnClickListener(v -> this.onCalendarClicked()));
        calendarCloseButton.setOnClickListener(new TrackerOnClickListener(v -> this.onCalendarCloseClicked()));
        dateContainer.setOnClickListener(new TrackerOnClickListener(v -> this.onCalendarClicked()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView comes before activate so the presenter can render into this view as soon as it
        // starts; both calls repeat on every attach.
        getPresenter().setView(this);
        getPresenter().activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().deactivate();
    }

    @Override
    public void renderTitle(String title) {
        titleView.setText(title);
    }

    /**
     * date is shown first; fallbackDate replaces it only if the laid-out text turns out to be
     * ellipsized.
     */
    public void renderDate(String date, String fallbackDate) {
        dateTextView.setText(date);
        // Once laid out, switch to the shorter text if the full one got ellipsized
        dateTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The equality check skips the swap if the text has changed since this call, for
                // example through a later renderDate, so a stale listener cannot overwrite newer
                // text.
                if (TextUtils.equals(date, dateTextView.getText()) && isTextTooLong(dateTextView)) dateTextView.setText(fallbackDate);
                // The listener removes itself after the first layout, so the check runs once per
                // call rather than on every later layout.
                dateTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Only the last line is checked. For a single-line text, getEllipsisCount(0) returning 3 means
     * three characters were cut, so the result is true. With no layout yet, or zero lines, it
     * reports false and the full text stays.
     */
    private boolean isTextTooLong(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                return layout.getEllipsisCount(lines - 1) > 0;
            }
        }

        return false;
    }

    /**
     * Hides the date and makes the calendar unreachable. The icon only fades to invisible and
     * keeps its layout space, while the date text is set to GONE.
     */
    public void renderNoPermission() {
        dateTextView.setVisibility(GONE);
        calendarButton.setClickable(false);
        dateContainer.setClickable(false);
        calendarButton.animate().alpha(0f).start();
    }

    public void renderWithPermissions() {
        dateTextView.setVisibility(VISIBLE);
        // Only the clickability and the icon fade are gated here; the date text becomes visible
        // even when the picker is disabled.
        if (datePickerEnabled) {
            calendarButton.setClickable(true);
            dateContainer.setClickable(true);
            calendarButton.animate().alpha(1f).start();
        }
    }

    public void onCalendarClicked() {
        showDatePicker();
    }

    public void onCalendarCloseClicked() {
        dismissDatePicker();
    }

    private void showDatePicker() {
        // The flag is set before the icon update because updateToolbarIcons reads it to choose the
        // open-picker state.
        datePickerRequested = true;
        updateToolbarIcons(true);
        datePicker.show();
        // Elevation drops to 0 while the picker is open; dismissDatePicker restores the stored
        // value.
        theToolbar.setElevation(0f);
    }

    public void dismissDatePicker() {
        datePickerRequested = false;
        datePicker.hide();
        updateToolbarIcons(true);
        // Restores whatever setToolbarElevation or the XML attribute set last, not a fixed value.
        theToolbar.setElevation(elevation);
    }

    /**
     * Picks one of two icon strategies; in this class, animate is false only for the initial setup
     * in init.
     */
    private void updateToolbarIcons(boolean animate) {
        if (isLeftOptionImageAnimatable()) {
            updateAnimatableIcons(animate);
        } else {
            updateNonAnimatableIcons();
        }
    }

    private void updateAnimatableIcons(boolean animate) {
        // While the picker is open, the calendar and date row become unclickable and the left icon
        // closes the picker; once it is closed, the subclass click listener comes back.
        boolean isClickable = !datePickerRequested;
        // The primary image id is used while the picker is open, and the secondary one while it is
        // closed.
        @DrawableRes int resId = datePickerRequested ? getLeftOptionImageId() : getLeftOptionSecondaryImageId();
        OnClickListener listener = datePickerRequested ? v -> dismissDatePicker() : getLeftOptionViewOnClickListener();
        float alpha = datePickerRequested ? 0f : 1f;
        calendarButton.setClickable(isClickable);
        dateContainer.setClickable(isClickable);
        calendarCloseButton.setClickable(false);
        leftOptionView.setImageDrawable(getContext().getDrawable(resId));
        // The cast requires both left-option drawables to be AnimatedVectorDrawable resources
        // whenever this path is taken; subclasses that return false from
        // isLeftOptionImageAnimatable never reach it.
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) leftOptionView.getDrawable();

        if (animate) {
            drawable.start();
            calendarButton.animate().alpha(alpha).start();
        }

        leftOptionView.setOnClickListener(listener);
        // bringToFront moves the left icon to the top of its parent's drawing and touch order.
        leftOptionView.bringToFront();
    }

    /**
     * Without animation, the left icon and the close button cross-fade. The close button takes
     * over while the picker is open, and the left icon, with the subclass listener, returns when
     * the picker closes.
     */
    private void updateNonAnimatableIcons() {
        if (datePickerRequested) {
            leftOptionView.setClickable(false);
            calendarButton.setClickable(false);
            dateContainer.setClickable(false);
            calendarCloseButton.setClickable(true);
            leftOptionView.animate().alpha(0f).start();
            calendarButton.animate().alpha(0f).start();
            calendarCloseButton.animate().alpha(1f).start();
            calendarCloseButton.bringToFront();
            leftOptionView.setOnClickListener(v -> dismissDatePicker());
        } else {
            leftOptionView.setClickable(true);
            calendarButton.setClickable(true);
            dateContainer.setClickable(true);
            calendarCloseButton.setClickable(false);
            leftOptionView.animate().alpha(1f).start();
            calendarButton.animate().alpha(1f).start();
            calendarCloseButton.animate().alpha(0f).start();
            leftOptionView.bringToFront();
            leftOptionView.setOnClickListener(getLeftOptionViewOnClickListener());
        }
    }

    /**
     * The value is stored so that a later dismissDatePicker restores it instead of the attribute
     * value.
     */
    public void setToolbarElevation(float elevation) {
        this.elevation = elevation;
        theToolbar.setElevation(elevation);
    }

    /**
     * Used on every attach and detach, so it must be non-null by the time the view is attached.
     */
    protected abstract ToolbarPresenter getPresenter();

    /**
     * Fetched again on each icon update that shows the closed-picker state, so it may return a new
     * listener each time.
     */
    protected abstract OnClickListener getLeftOptionViewOnClickListener();

    @DrawableRes
    protected abstract int getLeftOptionImageId();

    @DrawableRes
    protected abstract int getLeftOptionSecondaryImageId();

    /**
     * Chooses between the AnimatedVectorDrawable path and the alpha-fade path; it is first read
     * during construction.
     */
    protected abstract boolean isLeftOptionImageAnimatable();

    private void initBackButtonHandler() {
        setFocusableInTouchMode(true);
        // The view takes focus so that its key listener receives the back key.
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only while the picker is open; otherwise returning false leaves the
            // key to other handlers.
            if (keyCode == KeyEvent.KEYCODE_BACK && datePickerRequested) {
                dismissDatePicker();
                return true;
            }
            return false;
        });
    }

    public void setDatePickerEnabled(boolean enabled) {
        datePickerEnabled = enabled;
        dateContainer.setClickable(enabled);
        // Disabling hides the calendar icon entirely and stops the date row from opening the
        // picker; it does not close a picker that is already open.
        calendarButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Hook for subclass left-icon listeners, which call it when the flag shows that the picker is
     * open.
     */
    protected void onDismissDatePickerClicked() {
        dismissDatePicker();
    }
}
