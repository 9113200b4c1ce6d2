/*
 * Draws a line chart's grid: a top and a bottom border plus ySteps - 1 evenly spaced horizontal
 * lines between them. Lines are inset on each side by half the x-label width and at top and bottom
 * by half the y-label height. render stores the style, step count and label measurements and
 * requests a redraw. onDraw draws nothing until the style and both measurements have been
 * supplied.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;

public class BorderView extends View {
    private final Paint borderPaint = new Paint();

    private LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private LabelMeasurer.YLabelMeasurements yLabelMeasurements;
    private LineChartStyle lineChartStyle;
    /**
     * Number of equal bands between the top and bottom borders. Inner lines are drawn only for
     * steps 1 to ySteps - 1, so a value of 0 or 1 leaves just the two borders.
     */
    private int ySteps;

    public BorderView(@NonNull Context context) {
        super(context);
    }

    public BorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void render(LineChartStyle lineChartStyle, int ySteps, LabelMeasurer.XLabelMeasurements xLabelMeasurements, LabelMeasurer.YLabelMeasurements yLabelMeasurements) {
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
        this.lineChartStyle = lineChartStyle;
        this.ySteps = ySteps;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (xLabelMeasurements == null || yLabelMeasurements == null || lineChartStyle == null) {
            // We will rerender when measurements are available
            return;
        }

        // Example: width 400 with xLabelWidth 40 gives lines running from x 20 to x 380.
        float startX = xLabelMeasurements.xLabelWidth / 2;
        float startY = yLabelMeasurements.yLabelHeight / 2;
        float endY = getHeight() - startY;
        float endX = getWidth() - startX;

        // Applied on every draw, so a style passed to a later render takes effect on the next
        // frame.
        borderPaint.setColor(lineChartStyle.getGridColor());
        borderPaint.setStrokeWidth(lineChartStyle.getGridWidth());

        // Draw top horizontal line
        canvas.drawLine(startX, startY, endX, startY, borderPaint);
        // Draw bottom horizontal line
        canvas.drawLine(startX, endY, endX, endY, borderPaint);

        drawYGrid(canvas, startY, endY, startX, endX, ySteps);
    }

    private void drawYGrid(Canvas canvas, float yStart, float yEnd, float xStart, float xEnd, int ySteps) {
        // The borders are drawn separately, so steps 0 and ySteps are skipped here. With ySteps 0
        // the loop never runs, so no division by zero happens.
        for (int i = 1; i < ySteps; ++i) {
            float y = getYCoordinate(yStart, yEnd, i, ySteps);
            canvas.drawLine(xStart, y, xEnd, y, borderPaint);
        }
    }

    /**
     * Get the proper y coordinate to use (inverted)
     */
    private float getYCoordinate(float minY, float maxY, int step, int ySteps) {
        // Counts upward from the bottom edge. Example: minY 10, maxY 210, ySteps 4 gives bands of
        // 50, so step 1 is at 160 and step 3 at 60.
        float availableHeight = maxY - minY;
        float gridHeight = availableHeight / ySteps;
        float stepHeight = gridHeight * step;
        return maxY - stepHeight;
    }
}
