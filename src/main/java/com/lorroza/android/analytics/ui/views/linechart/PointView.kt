package com.lorroza.android.analytics.ui.views.linechart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.FILL_AND_STROKE
import android.graphics.Paint.Style.STROKE
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.ui.extensions.addCancelListener
import com.lorroza.android.analytics.ui.extensions.drawDrawable
import com.lorroza.android.analytics.ui.extensions.getThemeColor
import com.lorroza.android.analytics.ui.extensions.restart
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel
import com.lorroza.android.analytics.ui.util.LabelMeasurer.XLabelMeasurements
import com.lorroza.android.analytics.ui.util.LabelMeasurer.YLabelMeasurements
import com.lorroza.android.commons.util.Logger

/**
 * This [View] is responsible for rendering the [ChartPoint]s of the line and their anomaly exclamation marks.
 *
 * The [render] method updates the points to draw in the next drawing pass. The [onPointScrubbed] and
 * [onCurrentCardChanged] methods inform its internal state about the scrubbed point and the selected card.
 */
class PointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /*
     * Those paints are used to draw the points and their anomaly rings.
     */
    private val outlinePaint: Paint
    private val innerPaintDefault: Paint
    private val innerPaintSelected: Paint
    private val innerPaintAnomaly: Paint
    internal lateinit var outerPaintAnomaly: Paint

    private val exclamation: Drawable

    /*
     * The previous and current point sizes are stored separately to perform an animated transition in case the point size
     * changes between renders. Those values are intended to be scaled by an interpolation value
     * stored in [interpolationAnimatedValue].
     */
    private val largePointSize: Float
    private val smallPointSize: Float
    private var pointSize = 0f
    private var previousPointSize = 0f
    private var anomalyPointSize = 0f
    private var previousAnomalyPointSize = 0f

    /**
     * This value is half of the stroke width of the [outlinePaint]. It's intended to make room for the [outlinePaint]
     * when drawing the points. In Android the center of the stroke always lies in the path and thus we need to align
     * all [pointSize]-like values with this value.
     */
    private val halfStrokeWidth: Float

    /**
     * This value is updated by the [anomalyAnimator] and is used by [renderPoint] to determine the value to increase
     * the normal point size to fit the outer anomaly ring.
     */
    internal var outerAnomalyAdditionalSize = 0f



    // region Functions and variables for point rendering --------------------------------------------------------------

    /**
     * Contains the coordinates of the points to render. Those are relative values in the [0, 1] range and are
     * automatically scaled to the correct pixel size during rendering.
     */
    private var points: List<ChartPoint>

    /**
     * Contains the indices of the points that use [extraPointAnimatedValue] as their alpha.
     */
    private var extraPointIndices: Set<Int>

    /**
     * The alpha of the points.
     */
    private var pointAnimatedValue = 0f

    /**
     * Used as above for the extra points.
     */
    private var extraPointAnimatedValue = 0f

    /**
     * The point currently being scrubbed.
     */
    private var scrubbedPoint: ChartPoint? = null

    /**
     * The currently displayed metric. The point which is the anomaly for this metric is drawn with
     * [innerPaintAnomaly].
     */
    private var currentMetric: AggregationMetric? = null

    /**
     * The metric displayed when the previous points were stored.
     */
    private var previousMetric: AggregationMetric? = null

    /**
     * The currently selected card. When this is an [AnomalyCardViewModel] we draw the outer anomaly ring around
     * the matching anomaly point.
     */
    private var selectedCard: LineChartCardViewModel? = null

    private var xLabelMeasurements: XLabelMeasurements? = null
    private var yLabelMeasurements: YLabelMeasurements? = null

    /**
     * A factor from 0 to 1 used by [calculateAnimatingPointSize] to interpolate between the old and new point sizes.
     */
    private var interpolationAnimatedValue = 1f

    /**
     * The points of the last render with a finished interpolation. They are used to interpolate the point sizes
     * towards the current [points].
     */
    private var previousPoints: List<ChartPoint> = emptyList()

    // endregion -------------------------------------------------------------------------------------------------------



    // region Variables for anomaly animation --------------------------------------------------------------------------

    private val anomalyAnimator = ValueAnimator.ofInt(0, MAX_ANOMALY_ALPHA, 0).apply {
        // One pulse lasts 2000 ms. ValueAnimator applies the start delay only once per start, not
        // between repeats.
        duration = ANOMALY_ANIMATION_DURATION
        startDelay = ANOMALY_ANIMATION_START_DELAY
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener { animation ->
            outerAnomalyAdditionalSize = animatedFraction * pointSize * 2
            outerPaintAnomaly.alpha = animation.animatedValue as Int

            invalidate()
        }

        addCancelListener {
            // Reset so that a cancelled pulse never leaves an enlarged ring behind for the next
            // draw.
            outerAnomalyAdditionalSize = 0f
        }
    }

    // endregion -------------------------------------------------------------------------------------------------------

    init {
        outlinePaint = Paint().apply {
            color = context.getThemeColor(R.attr.pointOutlineColor)
            strokeWidth = context.resources.getDimension(R.dimen.point_stroke_width)
            style = STROKE
            isAntiAlias = true
        }

        innerPaintDefault = Paint().apply {
            color = context.getThemeColor(R.attr.pointDefaultFillColor)
            style = FILL
            isAntiAlias = true
        }

        innerPaintSelected = Paint().apply {
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            style = FILL
            isAntiAlias = true
        }

        innerPaintAnomaly = Paint().apply {
            // FILL_AND_STROKE extends the fill by half the stroke width beyond the radius. This
            // takes the place of the separate outline used for normal points.
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            strokeWidth = context.resources.getDimension(R.dimen.point_stroke_width)
            style = FILL_AND_STROKE
            isAntiAlias = true
        }

        outerPaintAnomaly = Paint().apply {
            color = context.getThemeColor(R.attr.pointSelectedFillColor)
            style = FILL
            // Initial alpha until the animator takes over; the update listener overwrites it on
            // every frame.
            alpha  = MAX_ANOMALY_ALPHA
            isAntiAlias = true
        }

        exclamation = context.getDrawable(R.drawable.anomaly_exclamation)

        largePointSize = resources.getDimensionPixelSize(R.dimen.chart_point_size_large).toFloat()
        smallPointSize = resources.getDimensionPixelSize(R.dimen.chart_point_size_small).toFloat()
        // Uses the pixel-rounded dimension, whereas the paints use the unrounded value of the same
        // resource.
        halfStrokeWidth = (resources.getDimensionPixelSize(R.dimen.point_stroke_width).toFloat()) / 2

        points = emptyList()
        extraPointIndices = emptySet()
    }

    // region Calculate anomaly point size -----------------------------------------------------------------------------

    /**
     * The anomaly point is twice as big as a normal point and has an exclamation mark on it.
     * It is reduced by [halfStrokeWidth] to leave room for its stroke.
     */
    private fun getAnomalyPointSize() = (2 * pointSize) - halfStrokeWidth

    /**
     * Same as [getAnomalyPointSize] but based on the [previousPointSize].
     */
    private fun getPreviousAnomalyPointSize() = (2 * previousPointSize) - halfStrokeWidth

    // endregion -------------------------------------------------------------------------------------------------------



    /**
     * The [render] method is called when the points need to be rerendered.
     */
    fun render(
        points: List<ChartPoint>,
        pointAnimatedValue: Float,
        extraPointAnimatedValue: Float,
        extraPointIndices: Set<Int>,
        xLabelMeasurements: XLabelMeasurements?,
        yLabelMeasurements: YLabelMeasurements?,
        currentMetric: AggregationMetric,
        interpolationAnimatedValue: Float,
        validPoints: Int
    ) {
        this.xLabelMeasurements = xLabelMeasurements
        this.yLabelMeasurements = yLabelMeasurements
        this.pointAnimatedValue = pointAnimatedValue
        this.points = points
        this.extraPointIndices = extraPointIndices
        this.extraPointAnimatedValue = extraPointAnimatedValue
        this.currentMetric = currentMetric
        this.interpolationAnimatedValue = interpolationAnimatedValue
        // Strictly more than 24 valid points switches to the small size, so exactly 24 points keep
        // the large size.
        this.pointSize = if (validPoints > SMALL_POINTS_THRESHOLD) smallPointSize else largePointSize

        // Store the values for the future (this value would be the former current value after the next zoom step).
        if (interpolationAnimatedValue == 1f) {
            previousPointSize = this.pointSize
            previousPoints = points
            previousMetric = currentMetric
        }

        invalidate()
    }

    /**
     * Tiny utility function for rendering a single [ChartPoint] on the [Canvas].
     * First we calculate the position on the canvas and then we choose an Paint for the point and the outline.
     */
    private fun renderPoint(canvas: Canvas, chartPoint: ChartPoint, pointAlpha: Float, previousPoint: ChartPoint?) {
        /*
         * Invisible points don't need to be rendered - drawing a circle takes time and we can skip them.
         */
        if (pointAlpha == 0f) {
            return
        }

        val (maxX, maxY) = calculatePointPosition(chartPoint)
        // Maps the 0..1 fade value to a paint alpha in 0..255. For example, 0.5 gives 127.
        val alpha = (MAX_ALPHA * pointAlpha).toInt()

        // Update the paints alpha according to the animator
        outlinePaint.alpha = alpha
        innerPaintDefault.alpha = alpha

        innerPaintAnomaly.alpha = alpha

        val correctedPointSize = calculateAnimatingPointSize(chartPoint, previousPoint)

        val innerPaint = getInnerPaint(chartPoint)
        val anomalyPaint = getAnomalyPaint(chartPoint)

        // Draw bigger anomaly circle behind the normal point
        anomalyPaint?.let {
            // Drawn first so the pulsing ring sits behind the point. Its radius adds the animated
            // size to the already interpolated point radius.
            canvas.drawCircle(maxX, maxY, correctedPointSize + outerAnomalyAdditionalSize, it)
        }


        // Draw the inner filled circle
        canvas.drawCircle(maxX, maxY, correctedPointSize, innerPaint)

        // Draw the outline of the circle. The outline is drawn over the filled circle to make it look nicer.
        // With anomaly the line is a part of the overall drawing and should not be draw over to achieve the required look.
        if (innerPaint == innerPaintAnomaly) {
            // The exclamation is sized to the radius plus half the stroke so it also covers the
            // stroke drawn by the FILL_AND_STROKE anomaly paint.
            canvas.drawDrawable(maxX, maxY, correctedPointSize + halfStrokeWidth, exclamation)
        } else {
            // The outline is drawn after the fill so the fill never covers the inner half of the
            // stroke.
            canvas.drawCircle(maxX, maxY, correctedPointSize, outlinePaint)
        }
    }

    private fun getInnerPaint(point: ChartPoint): Paint {
        return when {
            // the point is being scrubbed
            point == scrubbedPoint -> innerPaintSelected
            // the point is an anomaly for the currently displayed metric
            isAnomalyForMetric(point, currentMetric) -> innerPaintAnomaly
            else -> innerPaintDefault
        }
    }

    private fun getAnomalyPaint(point: ChartPoint): Paint? {
        // Null unless the selected card is an AnomalyCardViewModel.
        val selectedCard = (selectedCard as? AnomalyCardViewModel)?.date

        return when {
            // the point is an anomaly that has been selected
            isAnomalyForMetric(point, currentMetric) && point.lineChartItem?.timestamp == selectedCard -> outerPaintAnomaly
            else -> return null
        }
    }


    /**
     * Calculates the position of the current point based on its x and y values in the [0, 1] range.
     *
     * The points are inset by half of the X-axis label width horizontally and by half of the Y-axis label height
     * vertically.
     *
     * @return a pair with the x and y pixel coordinates
     */
    private fun calculatePointPosition(chartPoint: ChartPoint): Pair<Float, Float> {
        // Both measurements must have been supplied by render before any point is drawn, or this
        // throws. With the initial empty point list, onDraw never reaches this.
        val halfXLabelWidth = (xLabelMeasurements!!.xLabelWidth / 2).toFloat()
        val halfYLabelHeight = (yLabelMeasurements!!.yLabelHeight / 2).toFloat()

        // For example, width 1000 and an X label width of 100 give an inset of 50, a usable width
        // of 900, and x = 50 + 900 * 0.5 = 500 for a point at 0.5.
        val w = width.toFloat() - 2 * halfXLabelWidth
        val h = height - 2 * halfYLabelHeight
        val x = halfXLabelWidth + w * chartPoint.x
        val y = halfYLabelHeight + h * chartPoint.y

        return x to y
    }

    /**
     * Calculates the point radius, interpolated between the previous and the current size.
     */
    private fun calculateAnimatingPointSize(chartPoint: ChartPoint, previousPoint: ChartPoint?): Float {
        val newSize = if (isAnomalyForMetric(chartPoint, currentMetric)) {
            getAnomalyPointSize()
        } else {
            pointSize
        }

        // Without a matching previous point (the previous list was shorter), the new size is used
        // at once.
        if (previousPoint != null) {
            val oldSize = if (isAnomalyForMetric(previousPoint, previousMetric)) {
                getPreviousAnomalyPointSize()
            } else {
                previousPointSize
            }
            // Linear interpolation from the old radius to the new one. For example, old 10, new 6
            // and factor 0.25 give (6 - 10) * 0.25 + 10 = 9.
            return (newSize - oldSize) * interpolationAnimatedValue + oldSize
        }

        return newSize
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)

        // Draw the chart points
        points.forEachIndexed { index, point ->
            // Points listed in [extraPointIndices] fade with their own animated value.
            val animValue = if (extraPointIndices.contains(index)) extraPointAnimatedValue else pointAnimatedValue
            // Previous points are matched to the current ones by index, not by value.
            val previousPoint = previousPoints.getOrNull(index)

            renderPoint(canvas, point, animValue, previousPoint)
        }
    }

    /**
     * Stop the infinite [anomalyAnimator] when this view gets detached from its parent
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator repeats forever and would otherwise keep invalidating a view that is no
        // longer attached.
        anomalyAnimator.cancel()
    }

    /**
     * Called when a point is being scrubbed. The point is saved here so it can be drawn with the selected paint.
     *
     * @param scrubbedPoint The new scrubbed point - is null if no point is being selected because of scrubbing.
     */
    fun onPointScrubbed(scrubbedPoint: ChartPoint?) {
        this.scrubbedPoint = scrubbedPoint
        invalidate()
    }

    /**
     * Called when a new card is currently selected with scrubbing for coloring the point correspondingly.
     */
    fun onCurrentCardChanged(cardViewModel: LineChartCardViewModel) {
        this.selectedCard = cardViewModel

        if (selectedCard is TitleAnomalyCardViewModel) {
            // A title anomaly card stops the pulse. Any other card type that is not an
            // AnomalyCardViewModel leaves the animator in its current state.
            anomalyAnimator.cancel()

        } else if (selectedCard is AnomalyCardViewModel) {
            // Selecting an anomaly card starts the pulse again from its beginning.
            anomalyAnimator.restart()
        }

        // Redraw the points
        invalidate()
    }

    private fun isAnomalyForMetric(point: ChartPoint, metric: AggregationMetric?): Boolean {
        // A point without an item or without anomalies is never an anomaly. The anomaly set is
        // checked for the metric as given.
        return point.lineChartItem?.anomalies?.contains(metric) ?: false
    }

    companion object {
        private val LOG = Logger(PointView::class.java)

        /**
         * The point count threshold which indicates that we need to reduce the size of the points.
         */
        private const val SMALL_POINTS_THRESHOLD = 24

        private const val MAX_ALPHA = 255
        private const val MAX_ANOMALY_ALPHA = 127

        private const val ANOMALY_ANIMATION_DURATION = 2000L
        private const val ANOMALY_ANIMATION_START_DELAY = 200L
    }
}
