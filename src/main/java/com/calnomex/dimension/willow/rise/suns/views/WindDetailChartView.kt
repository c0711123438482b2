package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Line chart of wind speeds, one value per column: the chart is as wide as the list under it and
 * splits its width into equal columns, so each point sits at the centre of its day or hour and
 * moves with the list when the caller shifts translationX. Each point carries its value above
 * it and a dashed line down to the common baseline.
 */
class WindDetailChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = -0x1
    private val pointOuterColor = -0x77000001
    private val pointInnerColor = -0x1
    private val textColor = -0x1
    /**
     * Translucent white, so the drop lines stay fainter than the curve.
     */
    private val dashedLineColor = 0x66ffffff

    private val textSize = sp(12f)
    private val labelOffset = dp(8f)
    private val bottomPadding = dp(8f)
    private val innerPointRadius = dp(2f)
    private val outerPointRadius = dp(4f)

    private var data: List<Int> = emptyList()
    private val points = ArrayList<PointF>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = dp(1.5f)
        style = Paint.Style.STROKE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = this@WindDetailChartView.textSize
        textAlign = Paint.Align.CENTER
    }
    private val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dashedLineColor
        strokeWidth = dp(0.5f)
        style = Paint.Style.STROKE
        // Dashes of 2dp with 2dp gaps.
        pathEffect = DashPathEffect(floatArrayOf(dp(2f), dp(2f)), 0f)
    }

    /**
     * Speeds in the unit the caller shows; the view draws them as given.
     */
    fun setData(data: List<Int>) {
        // Copied, so later changes to the caller's list don't alter the chart.
        this.data = ArrayList(data)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed on each draw, as the points depend on the current size.
        computePoints()
        // Nothing is drawn when there are no values or before the view has a width.
        if (points.isEmpty()) return
        // Drop lines end here, bottomPadding above the bottom edge and below the lowest point's
        // dot.
        val baseline = height - bottomPadding
        val path = Path()
        // Dashed drop lines first, so the curve and dots cover their tops.
        points.forEach {
            // One path is reused for every drop line and reset each time.
            path.reset()
            path.moveTo(it.x, it.y)
            path.lineTo(it.x, baseline)
            canvas.drawPath(path, dashedLinePaint)
        }
        // A single value gets a dot, label and drop line but no curve.
        if (points.size > 1) {
            canvas.drawPath(smoothPath(points), linePaint)
        }
        points.forEachIndexed { i, point ->
            pointPaint.color = pointOuterColor
            canvas.drawCircle(point.x, point.y, outerPointRadius, pointPaint)
            pointPaint.color = pointInnerColor
            canvas.drawCircle(point.x, point.y, innerPointRadius, pointPaint)
            // points were built from data in the same order, so index i matches.
            canvas.drawText(data[i].toString(), point.x, point.y - labelOffset, valuePaint)
        }
    }

    private fun computePoints() {
        points.clear()
        if (data.isEmpty() || width == 0) return
        val max = data.maxOrNull()!!
        val min = data.minOrNull()!!
        // E.g. 1392px over 24 values gives 58px columns, with points at x = 29, 87, 145 ...
        val columnWidth = width.toFloat() / data.size
        // Room above the highest point for its label, below the lowest for the baseline gap.
        val top = textSize + labelOffset + outerPointRadius
        val bottom = height - bottomPadding - outerPointRadius
        data.forEachIndexed { i, value ->
            val x = columnWidth * i + columnWidth / 2
            // Equal values (max == min) put every point at mid-height.
            val y = if (max == min) (top + bottom) / 2
            else top + (max - value).toFloat() / (max - min) * (bottom - top)
            // E.g. for values 5 to 15, a value of 10 lands halfway between top and bottom.
            points.add(PointF(x, y))
        }
    }

    // Curve through every point: each segment is a cubic whose control points sit halfway
    // between its ends horizontally, so the line is smooth and never overshoots a value.
    private fun smoothPath(points: List<PointF>): Path {
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val from = points[i - 1]
            val to = points[i]
            val midX = (from.x + to.x) / 2
            path.cubicTo(midX, from.y, midX, to.y, to.x, to.y)
        }
        return path
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
