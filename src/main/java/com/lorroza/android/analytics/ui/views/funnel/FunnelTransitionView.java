package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

/**
 * FunnelTransitionView is the transitional shape between the component FunnelBarViews. It represents the
 * portion of visitors who went from the funnel stage represented by the bar above to the funnel
 * stage represented by the bar below.
 *
 * Here are two examples of how the funnel transition can be rendered depending upon the ratio
 * between the values of the two funnel stages. A is from a larger width to a smaller widths and B
 * is shows it from a smaller width to a larger widths.
 *
 * A        B
 * ||       //
 * //       ||
 */
public class FunnelTransitionView extends View {

    /**
     * Paint, path and points are fields reused on every draw, so onDraw allocates no objects.
     */
    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * Entry animation progress from 0 to 1. It scales both percentages, so at 0 the shape is flat.
     */
    private float animatedValue = 0.0f;

    private float beginPercentage;
    private float endPercentage;

    private final Point bottomLeft = new Point();
    private final Point bottomRight = new Point();
    private final Point topLeft = new Point();
    private final Point topRight = new Point();

    // If it is horizontal, it's width shrinks to 0
    private boolean horizontal;

    public FunnelTransitionView(Context context) {
        super(context);
        init(context, null);
    }

    public FunnelTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FunnelTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int color = UIUtils.getThemeColor(context, R.attr.funnelTransitionColor);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void render(float beginPercent, float endPercent) {
        beginPercentage = beginPercent;
        endPercentage = endPercent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset our path
        path.reset();

        // If the view is being rendered as a horizontal we need the right side to be scaled down from the left
        // to the right side. If it is being rendered as a vertical we need the bottom to be scaled down from the
        // top to the bottom
        if (horizontal) {
            // For a width of 200, begin 0.5, end 0.25 and full progress, the top edge ends at x =
            // 100 and the bottom edge at x = 50.
            int beginX = (int) (canvas.getWidth() * beginPercentage * animatedValue);
            int endX = (int) (canvas.getWidth() * endPercentage * animatedValue);

            // Compute our points
            bottomLeft.set(0, canvas.getHeight());
            topLeft.set(0, 0);
            topRight.set(beginX, 0);
            bottomRight.set(endX, canvas.getHeight());
        } else {
            // Heights are measured up from the bottom. For a height of 100, begin 0.8 and progress
            // 0.5, the top-left corner sits at y = 100 * (1 - 0.4) = 60.
            int beignY = (int) (canvas.getHeight() * (1 - beginPercentage * animatedValue));
            int endY = (int) (canvas.getHeight() * (1 - endPercentage * animatedValue));

            // Compute our points
            bottomLeft.set(0, canvas.getHeight());
            topLeft.set(0, beignY);
            topRight.set(canvas.getWidth(), endY);
            bottomRight.set(canvas.getWidth(), canvas.getHeight());
        }

        // Draw our path
        path.moveTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The animator is returned unstarted; the caller must start it. Each frame stores the progress
     * and redraws.
     */
    public ValueAnimator getEntryAnimation() {
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            animatedValue = (float) animator.getAnimatedValue();
            invalidate();
        });
        return animator;
    }

    /**
     * With progress and both percentages at zero, the shape collapses onto one edge and nothing
     * visible is drawn.
     */
    public void reset() {
        animatedValue = 0.0f;
        beginPercentage = 0.0f;
        endPercentage = 0.0f;
        invalidate();
    }

    public void setAnimatedValue(float animatedValue) {
        this.animatedValue = animatedValue;
        invalidate();
    }

    /**
     * No redraw is requested here, so the change shows on the next draw.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
