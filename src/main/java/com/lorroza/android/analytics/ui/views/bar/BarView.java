/*
 * Draws one rounded bar in the theme's barColor, filled along its width, or from the bottom up
 * when vertical. The drawn fill is percentage times animatedValue. render sets the fraction and
 * the full width, playEntryAnimation ramps animatedValue from 0 to 1, skipAnimations sets it to 1,
 * and reset zeroes both so nothing is drawn.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class BarView extends View {

    private final Paint innerPaint = new Paint();
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private float radius;
    /**
     * Fraction of the full length to fill; 0.5 fills half of maxWidth once the animation is
     * complete.
     */
    private float percentage;
    /**
     * Animation progress multiplied into percentage. It stays 0 after reset until an animation or
     * skipAnimations raises it.
     */
    private float animatedValue = 0;
    private boolean horizontal;
    /**
     * Pixel width of a full bar, set by render. In vertical mode it is also the fill's right edge.
     */
    private int maxWidth;

    public BarView(Context context) {
        super(context);
        init(context);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        innerPaint.setAntiAlias(true);
        radius = context.getResources().getDimension(R.dimen.rect_radius);
        int barColor = UIUtils.getThemeColor(context, R.attr.barColor);
        innerPaint.setColor(barColor);
    }

    public void render(float percentage, int width) {
        this.percentage = percentage;
        this.maxWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero fraction skips drawing entirely, so a reset bar shows nothing even if
        // animatedValue is 1.
        if (percentage == 0) {
            return;
        }

        drawInnerRect(canvas);
    }

    private void drawInnerRect(Canvas canvas) {
        float fillPercentage = animatedValue * percentage;

        // Horizontal example: maxWidth 232, percentage 0.5 and animatedValue 1 give a right edge
        // of 116. Vertical example: the fill spans the full width and its top is height times (1 -
        // fill), so a fill of 0.25 on a 100 px canvas starts at 75.
        int innerXEnd = horizontal ? (int) (maxWidth * fillPercentage) : maxWidth;
        int innerYStart = horizontal
                ? 0
                : (int) (canvas.getHeight() * (1 - fillPercentage));

        canvas.drawRoundRect(0, innerYStart, innerXEnd, canvas.getHeight(), radius, radius, innerPaint);
    }

    public void playEntryAnimation(int duration) {
        // Each frame stores the decelerated 0 to 1 value and redraws, so percentage scales up
        // smoothly from nothing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(valueAnimation -> {
            animatedValue = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setInterpolator(decelerateInterpolator);
        valueAnimator.start();
        invalidate();
    }

    public void reset() {
        animatedValue = 0;
        percentage = 0;
        invalidate();
    }

    public void skipAnimations() {
        animatedValue = 1f;
        invalidate();
    }

    /**
     * Read only in drawInnerRect, so it must be set before the first draw; BarStepView sets it
     * during init.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
