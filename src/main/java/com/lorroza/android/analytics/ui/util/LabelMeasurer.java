package com.lorroza.android.analytics.ui.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;

import java.util.List;

/**
 * A utility for measuring the height and width of labels.
 */
public class LabelMeasurer {
  /**
   * One Paint shared by every call, which reconfigures it each time, so measurements must not run
   * concurrently on different threads.
   */
  private static final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private static final String LINE_SEPARATOR = "\n";

  /**
   * Finds the max label height and width for the given labels.
   *
   * @param gridLines the labels
   * @return max height and width measurements
   */
  public static YLabelMeasurements measureYLabels(List<String> gridLines, int textSize, Typeface typeface) {
    labelPaint.setTextAlign(Paint.Align.RIGHT);
    labelPaint.setTextSize(textSize);
    labelPaint.setTypeface(typeface);

    Rect bounds = new Rect();
    // Picks the widest label by measured advance. An empty list makes get() throw.
    final String longest = Stream.of(gridLines)
        .max((left, right) -> Float.compare(labelPaint.measureText(left), labelPaint.measureText(right)))
        .get();

    labelPaint.getTextBounds(longest, 0, longest.length(), bounds);

    // Reserves twice the text height. For example, a label 14px tall gives a height of 28.
    int height = 2 * bounds.height();
    int width = bounds.width();
    return new YLabelMeasurements(height, width);
  }

  /**
   * Finds the max label height and width for the given labels.
   *
   * @param gridLines the labels
   * @param style the styling for the labels
   * @return max height and width measurements
   */
  public static XLabelMeasurements measureXLabels(List<LineChartParent.XLabelData> gridLines, LineChartStyle style, Typeface typeface) {
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setTextSize(style.getLabelTextSize());
    labelPaint.setTypeface(typeface);

    // With an empty list, all three values come back as -1.
    int maxHeight = -1;
    int maxWidth = -1;
    int maxLines = -1;
    for (LineChartParent.XLabelData gridLine : gridLines) {
      Rect bounds = new Rect();
      // Any newline counts as exactly two lines. A third line is not counted.
      final int lines = gridLine.xLabel.contains(LINE_SEPARATOR) ? 2 : 1;
      maxLines = Math.max(maxLines, lines);

      labelPaint.getTextBounds(gridLine.xLabel, 0, gridLine.xLabel.length(), bounds);
      // This uses the running maxLines, not this label's own count. Labels before the first
      // two-line label use one line; later ones use two. Example: height 12, margin 4, maxLines 2
      // gives 12*2+8=32.
      maxHeight = Math.max(maxHeight, bounds.height() * maxLines + 2 * style.getXLabelMargin());
      maxWidth = Math.max(maxWidth, bounds.width());
    }

    return new XLabelMeasurements(maxHeight, maxWidth, maxLines);
  }

  /**
   * A data class holding label height and width information.
   */
  public static class YLabelMeasurements {
    public final int yLabelHeight;
    public final int yLabelWidth;

    public YLabelMeasurements(int height, int width) {
      this.yLabelHeight = height;
      this.yLabelWidth = width;
    }
  }

  /**
   * A data class holding label height and width information.
   *
   * <p>
   *   Since the X labels can potentially be split onto multiple lines, this class also contains the number of
   *   lines that each label takes up. That way, the caller knows whether or not the labels need to be
   *   vertically offset.
   * </p>
   */
  public static class XLabelMeasurements {
    public final int xLabelHeight;
    public final int xLabelWidth;
    public final int xLabelLineCount;

    public XLabelMeasurements(int height, int width, int lines) {
      this.xLabelHeight = height;
      this.xLabelWidth = width;
      this.xLabelLineCount = lines;
    }
  }
}
