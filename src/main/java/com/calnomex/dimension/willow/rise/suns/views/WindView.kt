package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.chart.TrendType
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin

/**
 * Wind and pressure card drawing. The left half shows the wind speed with its unit; the right
 * half is a pressure dial: a 240° arc from low to high pressure with a needle at the current
 * value, the value and unit in its centre and an arrow for the trend.
 *
 * The setters only store their values; [refresh] draws them, so a caller sets every value
 * first and the view redraws once with a consistent set.
 */
class WindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var windSpeed = 0f
    private var windSpeedUnit = ""
    private var pressure = 0f
    private var pressureUnit = ""
    private var trendType = TrendType.STEADY

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x55ffffff
        style = Paint.Style.STROKE
        strokeWidth = dp(4f)
        strokeCap = Paint.Cap.ROUND
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x1
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
        strokeCap = Paint.Cap.ROUND
    }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x1
        style = Paint.Style.FILL
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x1
        textSize = sp(22f)
        textAlign = Paint.Align.CENTER
    }
    private val unitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x33000001
        textSize = sp(12f)
        textAlign = Paint.Align.CENTER
    }
    private val arcBounds = RectF()
    private val arrowPath = Path()

    fun setWindSpeed(speed: Float) {
        windSpeed = speed
    }

    fun setWindSpeedUnit(unit: String) {
        windSpeedUnit = unit
    }

    fun setPressure(pressure: Float) {
        this.pressure = pressure
    }

    fun setPressureUnit(unit: String) {
        pressureUnit = unit
    }

    fun setTrendType(trendType: TrendType) {
        this.trendType = trendType
    }

    fun refresh() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view splits into equal halves: wind on the left, the pressure dial on the right.
        val half = width / 2f
        val centerY = height / 2f

        // Wind: value over unit, centred in the left half.
        canvas.drawText(format(windSpeed), half / 2, centerY, valuePaint)
        canvas.drawText(windSpeedUnit, half / 2, centerY + unitPaint.textSize * 1.5f, unitPaint)

        // Pressure dial in the right half.
        val radius = minOf(half, height.toFloat()) / 2 - arcPaint.strokeWidth * 2
        // When there is no room for a dial, only the wind is drawn.
        if (radius <= 0) return
        val cx = half + half / 2
        arcBounds.set(cx - radius, centerY - radius, cx + radius, centerY + radius)
        // Angles run clockwise from 3 o'clock. The arc goes from lower left (150°) over the top to
        // lower right (390°), leaving a 120° gap at the bottom.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint)
        // E.g. a fraction of 0.5 gives 270°, with the needle straight up. A fraction of 0 points
        // to the arc's left end.
        val angle = Math.toRadians((START_ANGLE + SWEEP_ANGLE * dialFraction()).toDouble())
        // The needle runs from 60% to 100% of this length, so it stays inside the arc.
        val needle = radius - arcPaint.strokeWidth * 2
        canvas.drawLine(
            cx + (needle * 0.6f * cos(angle)).toFloat(), centerY + (needle * 0.6f * sin(angle)).toFloat(),
            cx + (needle * cos(angle)).toFloat(), centerY + (needle * sin(angle)).toFloat(),
            needlePaint
        )
        canvas.drawText(format(pressure), cx, centerY, unitPaint)
        canvas.drawText(pressureUnit, cx, centerY + unitPaint.textSize * 1.3f, unitPaint)
        // The trend arrow sits in the open bottom of the dial. size is a half-width, so the arrow
        // is as tall as the unit text.
        drawTrend(canvas, cx, centerY + radius * 0.7f, unitPaint.textSize / 2)
    }

    private fun drawTrend(canvas: Canvas, x: Float, y: Float, size: Float) {
        arrowPath.reset()
        // UP points up, DOWN points down and STEADY points right.
        when (trendType) {
            TrendType.UP -> {
                arrowPath.moveTo(x, y - size)
                arrowPath.lineTo(x + size, y + size)
                arrowPath.lineTo(x - size, y + size)
            }
            TrendType.DOWN -> {
                arrowPath.moveTo(x, y + size)
                arrowPath.lineTo(x + size, y - size)
                arrowPath.lineTo(x - size, y - size)
            }
            TrendType.STEADY -> {
                arrowPath.moveTo(x + size, y)
                arrowPath.lineTo(x - size, y - size)
                arrowPath.lineTo(x - size, y + size)
            }
        }
        arrowPath.close()
        canvas.drawPath(arrowPath, arrowPaint)
    }

    /**
     * Where the needle stands on the dial, 0 at the low end and 1 at the high end: the dial spans
     * 95% to 105% of standard sea-level pressure. The view is given the pressure in the unit the
     * user chose, without the unit's identity, so the standard pressure used is the one of the
     * unit whose scale the value is nearest (mbar, mmHg, inHg, psi or bar; they differ by far
     * more than any real pressure varies).
     */
    private fun dialFraction(): Float {
        // Zero or negative pressure puts the needle at the low end and keeps ln() away from
        // non-positive values.
        if (pressure <= 0f) return 0f
        // The nearest standard is chosen on a log scale, e.g. 29.5 picks 29.92 (inHg) and 750
        // picks 760 (mmHg).
        val standard = STANDARD_PRESSURES.minByOrNull { abs(ln(pressure / it)) }!!
        // E.g. for 1000 mbar, 1000 / 1013.25 ≈ 0.987 and (0.987 − 0.95) / 0.10 ≈ 0.37. Values
        // outside 95%–105% stop at the dial's ends.
        return ((pressure / standard - 0.95f) / 0.10f).coerceIn(0f, 1f)
    }

    // Whole numbers without decimals ("12"), others with one ("29.9").
    private fun format(value: Float): String =
        if (value == Math.round(value).toFloat()) Math.round(value).toString()
        else String.format(Locale.getDefault(), "%.1f", value)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private companion object {
        const val START_ANGLE = 150f
        const val SWEEP_ANGLE = 240f

        // Standard sea-level pressure in mbar, mmHg, inHg, psi and bar.
        val STANDARD_PRESSURES = floatArrayOf(1013.25f, 760f, 29.92f, 14.696f, 1.01325f).toList()
    }
}
