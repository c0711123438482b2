package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean

/**
 * Temperature curve of the hourly forecast, one column per hour: the caller makes the view as
 * wide as the hour list and moves it with translationX, so each point stays above its hour.
 * Every hour gets a dot and its rounded temperature ("21°") above it; the area under the curve
 * is shaded, fading downwards.
 */
class WeatherHoursChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = -0x1
    /**
     * Half-transparent white ring around each opaque white dot.
     */
    private val pointOuterColor = -0x77000001
    private val pointInnerColor = -0x1
    private val textColor = -0x1

    /**
     * In sp, so the labels follow the user's font scale.
     */
    private val textSize = sp(12f)
    private val labelOffset = dp(8f)
    private val bottomPadding = dp(8f)
    private val innerPointRadius = dp(2f)
    private val outerPointRadius = dp(4f)

    private var hours: List<HourListBean> = emptyList()

    // Temperature unit as in SettingsManager.getTempUnit(): 0 Celsius, any other value Fahrenheit.
    private var unit = 0

    private val points = ArrayList<PointF>()
    private val temps = ArrayList<Int>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = dp(1.5f)
        style = Paint.Style.STROKE
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val tempPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = this@WeatherHoursChartView.textSize
        textAlign = Paint.Align.CENTER
    }

    fun setData(data: List<HourListBean>) {
        // Copied, so later changes to the caller's list don't alter what is drawn.
        hours = ArrayList(data)
        invalidate()
    }

    fun setUnit(unit: Int) {
        // Redraws only when the unit actually changes.
        if (this.unit != unit) {
            this.unit = unit
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the view's height, so it is rebuilt on every size change. It fades
        // from translucent white at the top to transparent at the bottom.
        areaPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            Color.parseColor("#55ffffff"), Color.TRANSPARENT, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Points are recomputed on every draw because they depend on the current width, height and
        // unit.
        computePoints()
        if (points.isEmpty()) return
        // A single hour gets only its dot and label, since the curve needs two points.
        if (points.size > 1) {
            val curve = smoothPath(points)
            val area = Path(curve)
            // Closes the shaded area down to the bottom edge under the last and first points.
            area.lineTo(points.last().x, height.toFloat())
            area.lineTo(points.first().x, height.toFloat())
            area.close()
            canvas.drawPath(area, areaPaint)
            canvas.drawPath(curve, linePaint)
        }
        points.forEachIndexed { i, point ->
            pointPaint.color = pointOuterColor
            canvas.drawCircle(point.x, point.y, outerPointRadius, pointPaint)
            pointPaint.color = pointInnerColor
            canvas.drawCircle(point.x, point.y, innerPointRadius, pointPaint)
            canvas.drawText("${temps[i]}°", point.x, point.y - labelOffset, tempPaint)
        }
    }

    private fun computePoints() {
        points.clear()
        temps.clear()
        if (hours.isEmpty() || width == 0) return
        // Rounded to the nearest whole degree, e.g. 21.5 becomes 22. The label shows this same
        // rounded value.
        hours.forEach { temps.add(Math.round(if (unit == 0) it.tempC else it.tempF)) }
        // Never null, because hours is not empty here.
        val max = temps.maxOrNull()!!
        val min = temps.minOrNull()!!
        // E.g. 720px over 24 hours gives 30px columns, with points at x = 15, 45, 75 ...
        val columnWidth = width.toFloat() / temps.size
        // Room above the warmest point for its label, below the coldest for the shading.
        val top = textSize + labelOffset + outerPointRadius
        val bottom = height - bottomPadding - outerPointRadius
        temps.forEachIndexed { i, temp ->
            val x = columnWidth * i + columnWidth / 2
            // The warmer the hour, the higher its point; equal temperatures sit at mid-height.
            val y = if (max == min) (top + bottom) / 2
            else top + (max - temp).toFloat() / (max - min) * (bottom - top)
            // E.g. with max 25 and min 15, 20° lands halfway between top and bottom and 25° at
            // top.
            points.add(PointF(x, y))
        }
    }

    // Each segment is a cubic with both control points halfway across, so the curve is smooth
    // and never rises above the warmest or dips below the coldest hour.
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
