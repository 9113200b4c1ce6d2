package com.lorroza.android.analytics.ui.views.supplementary;

/**
 * Colours and sizes shared by the parts of a line chart. Colours are resolved from the theme by
 * LineChartParent; the grid width and the x label margin keep their defaults, in pixels.
 */
public class LineChartStyle {

    private static final float DEFAULT_GRID_WIDTH = 1f;
    private static final int DEFAULT_X_LABEL_MARGIN = 4;

    private int lineColor;
    private int comparisonLineColor;
    private int gridColor;
    private int gridLabelTextColor;
    private int pointOutlineColor;
    private int pointDefaultFillColor;
    private int pointSelectedFillColor;
    private int labelTextSize;
    private float gridWidth = DEFAULT_GRID_WIDTH;
    private int xLabelMargin = DEFAULT_X_LABEL_MARGIN;

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getComparisonLineColor() {
        return comparisonLineColor;
    }

    public void setComparisonLineColor(int comparisonLineColor) {
        this.comparisonLineColor = comparisonLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public int getGridLabelTextColor() {
        return gridLabelTextColor;
    }

    public void setGridLabelTextColor(int gridLabelTextColor) {
        this.gridLabelTextColor = gridLabelTextColor;
    }

    public void setPointOutlineColor(int pointOutlineColor) {
        this.pointOutlineColor = pointOutlineColor;
    }

    public void setPointDefaultFillColor(int pointDefaultFillColor) {
        this.pointDefaultFillColor = pointDefaultFillColor;
    }

    public void setPointSelectedFillColor(int pointSelectedFillColor) {
        this.pointSelectedFillColor = pointSelectedFillColor;
    }

    /**
     * In pixels.
     */
    public int getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    /**
     * Space above and below each x label, in pixels.
     */
    public int getXLabelMargin() {
        return xLabelMargin;
    }
}
