/*
 * Shows one labelled horizontal bar with a value text placed just past the bar's filled end.
 * Construction inflates either the detailed or the card layout, binds the child views and makes
 * the bar horizontal. render fills in the texts and defers bar sizing until the value text can be
 * measured. After render, a caller picks runAnimation to grow the bar and fade the value in, or
 * skipAnimation to show both at their final state.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.commons.util.Logger;

public class BarStepView extends RelativeLayout {

    /**
     * A bar whose filled length is 1 px or less counts as empty when placing the value text.
     */
    private static final int MIN_PIXELS = 1;
    private static final Logger LOG = new Logger(BarStepView.class);
    @BindView(R.id.bar_wrapper)
    protected View barWrapper;
    @BindView(R.id.bar)
    protected BarView barView;
    @BindView(R.id.label)
    protected TextView label;
    @BindView(R.id.value)
    protected TextView value;

    public BarStepView(Context context) {
        super(context);
        init(context, null);
    }

    public BarStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BarStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BarStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Used when rows are built in code: the layout is chosen directly instead of being read from
     * XML attributes.
     */
    public BarStepView(Context context, boolean detailedCardLayout) {
        super(context);
        init(context, detailedCardLayout);
    }

    /**
     * Reads the layout choice from the BarStepView styleable at index 0 and falls back to the card
     * layout. The TypedArray is recycled in finally, so it is released even if reading throws.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean detailedCardLayout = false;
        if (attrs != null) {
            TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarStepView, 0, 0);

            try {
                detailedCardLayout = styledAttrs.getBoolean(0, false);
            } finally {
                styledAttrs.recycle();
            }
        }
        init(context, detailedCardLayout);
    }

    private void init(Context context, boolean detailedCardLayout) {
        int layoutId = detailedCardLayout ? R.layout.bar_detail_step : R.layout.bar_card_step;
        inflate(context, layoutId, this);
        // Binding must come after inflation, because the bound ids exist only once the layout is
        // inflated into this view. barView is set horizontal only after it has been bound.
        ButterKnife.bind(this, this);
        barView.setHorizontal(true);
    }

    /**
     * The bar is reset and the value hidden first, so nothing shows at a stale size before widths
     * are computed and an animation mode is chosen.
     */
    public void render(BarStepItemViewModel viewModel) {
        barView.reset();
        value.setAlpha(0f);
        label.setText(viewModel.getLabel());
        value.setText(viewModel.getValueText());
        setUpWidths(viewModel);
    }

    /**
     * The value fade uses the same duration as the bar growth but starts valueAnimationDelay
     * milliseconds later. The value is set to transparent again here, so a rerun always fades in
     * from zero.
     */
    public void runAnimation(int barAnimationDuration, int valueAnimationDelay) {
        barView.playEntryAnimation(barAnimationDuration);
        value.setAlpha(0f);
        value.animate()
             .alpha(1f)
             .setDuration(barAnimationDuration)
             .setStartDelay(valueAnimationDelay)
             .setInterpolator(new DecelerateInterpolator())
             .start();
    }

    public void skipAnimation() {
        barView.skipAnimations();
        value.setAlpha(1f);
    }

    /**
     * Sizing is handed to UIUtils.setOnPreDrawObserver on the value text, because the wrapper and
     * text widths are only known after layout.
     */
    private void setUpWidths(BarStepItemViewModel viewModel) {
        final BarStepView barStepView = this;
        UIUtils.setOnPreDrawObserver(value, () -> {
            // The local float value shadows the TextView field, so the text is reached as
            // barStepView.value. A null fill counts as 0. The bar gets the wrapper width minus the
            // text width and margin: a 300 px wrapper, 60 px text and 8 px margin give a 232 px
            // bar.
            float value = viewModel.getFillPercentage() != null ? viewModel.getFillPercentage() : 0f;
            float margin = barStepView.getResources().getDimension(R.dimen.bar_value_margin);
            int barViewWidth = (int) (barStepView.barWrapper.getWidth() - barStepView.value.getWidth() - margin);
            barStepView.barView.render(value, barViewWidth);
            // Place the value label just past the end of the filled bar
            float progress = value * barViewWidth;
            // At 0.5 fill on that 232 px bar, progress is 116 px, so the text shifts 124 px. If
            // progress is 1 px or less, the text stays at the start.
            float valueTranslation = progress > MIN_PIXELS ? progress + margin : 0;
            barStepView.value.setTranslationX(valueTranslation);
        });
    }
}
