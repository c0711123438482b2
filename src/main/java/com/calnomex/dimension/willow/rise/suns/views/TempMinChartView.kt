/*
 * Draws a line chart of integer values: each value becomes a dot, and with three or more values a
 * smooth curve runs through the dots. onSizeChanged records the view size and the data setter
 * stores values and asks for a redraw. onDraw then turns the values into pixel points with
 * computePoints, and drawCurve and drawPoints paint them. The curve is parametric: the x and the y
 * coordinates of the points are each splined separately against the point index, then sampled into
 * short straight segments. Larger values sit higher in the view, with space kept at the top and
 * the bottom.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import app.core.Cubic
import app.core.ViewUtils

import java.util.Collections
import java.util.LinkedList
import kotlin.math.max

class TempMinChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var viewWidth = 0
    private var viewHeight = 0
    private val labelColorWarm: Int = -687584
    /**
     * Height kept free below the lowest point; computePoints subtracts it from the drawable
     * height.
     */
    private val labelOffset = ViewUtils.dpToPx(12f)

    private lateinit var pointPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var charPaint: Paint

    private val lineColorEnd: Int = -0xff0100
    private val dotColor: Int = -0xff0100
    private val labelColorFaint: Int = 0x13ffffff

    private val pointColorOuter: Int = -0xff0100
    /**
     * Each dot is a largeRadius circle in pointShadowColor with a smallRadius circle on top;
     * largeRadius also trims the chart width and shifts the first x.
     */
    private val smallRadius = ViewUtils.dpToPxInt(2)
    private val largeRadius = ViewUtils.dpToPx(4f)

    private val lineColorMid: Int = -0xff0100
    private val lineColorStart: Int = -0xff0100
    private val fillColor: Int = -0xff0100
    private val pointShadowColor: Int = -0x77000001

    private val textSpacing = ViewUtils.dpToPxInt(10)
    private val sidePadding = ViewUtils.dpToPxInt(26)
    private val topPadding = ViewUtils.dpToPx(12f)
    private val strokePadding = ViewUtils.dpToPx(4f)
    private val trailShadowColor: Int = -0x65000001
    private val lineShadowColor: Int = -0x65000001

    /**
     * Pixel positions of the current data, one per value in data order, rebuilt by computePoints
     * on every draw.
     */
    private val chartPoints = mutableListOf<Point>()
    /**
     * computePoints sets these to the point with the smallest y (topmost, the largest value) and
     * the one with the largest y; they keep their last values when data becomes empty.
     */
    private var minPoint: Point? = null
    private var maxPoint: Point? = null
    /**
     * Number of straight pieces each spline segment is split into when the curve path is built.
     */
    private val curveSteps = 20
    private val gridColor: Int = -0xfa93df


    /**
     * Storing new data only invalidates; the points are derived later in onDraw.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Zero when data is null.
     */
    val count: Int
        get() = data?.size ?: 0

    init {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointColorOuter
            style = Paint.Style.FILL
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColorEnd
            this.strokeWidth = ViewUtils.dpToPxInt(1).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }

        charPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    /**
     * Natural cubic spline through the given values, one segment per pair of neighbours.
     */
    private fun computeSpline(values: List<Float>): List<Cubic> {
        // Needs at least two values, since values[1] is read; drawCurve only calls it with three
        // or more. The loops below are the forward sweep of a tridiagonal solve for the slope at
        // each knot: gamma holds reciprocal pivots and delta the reduced right-hand side, with 2
        // instead of 4 on the diagonal at both ends.
        val n = values.size - 1
        val gamma = FloatArray(values.size)
        val delta = FloatArray(values.size)
        val derivative = FloatArray(values.size)
        gamma[0] = 0.5f
        for (i in 1 until n) {
            gamma[i] = 1 / (4 - gamma[i - 1])
        }
        gamma[n] = 1 / (2 - gamma[n - 1])
        delta[0] = (values[1] - values[0]) * 3 * gamma[0]
        for (i in 1 until n) {
            delta[i] = ((values[i + 1] - values[i - 1]) * 3 - delta[i - 1]) * gamma[i]
        }
        delta[n] = ((values[n] - values[n - 1]) * 3 - delta[n - 1]) * gamma[n]
        derivative[n] = delta[n]
        // Back substitution gives the slopes. Example: values 0, 3, 0 give gamma 0.5, 0.2857,
        // 0.5833, delta 4.5, -1.2857, -4.5 and derivatives 4.5, 0, -4.5.
        for (i in n - 1 downTo 0) {
            derivative[i] = delta[i] - gamma[i] * derivative[i + 1]
        }
        val cubics = LinkedList<Cubic>()
        // One Cubic per gap between neighbours, so n + 1 values give n segments. Read as the
        // constant, t, t² and t³ coefficients, they start at values[i] with slope derivative[i]
        // and reach values[i + 1] with slope derivative[i + 1] at t = 1.
        for (i in 0 until n) {
            cubics.add(
                Cubic(
                    values[i],
                    derivative[i],
                    (values[i + 1] - values[i]) * 3 - derivative[i] * 2 - derivative[i + 1],
                    (values[i] - values[i + 1]) * 2 + derivative[i] + derivative[i + 1]
                )
            )
        }
        return cubics
    }

    private fun computePoints() {
      // Clearing first means null or empty data leaves no points, so onDraw stops before drawing.
      chartPoints.clear()
      data.takeIf { it?.isNotEmpty() == true }?.also { ls ->
          val maxValue = ls.maxOrNull()!!
          val minValue = ls.minOrNull()!!
          // Integer average. It equals both the minimum and the maximum only when every value is
          // the same, which includes a single value, and that case skips the y formula, which
          // would divide by max - min = 0.
          val avg = (ls.sum() / ls.size)
          val isAllValueSame = avg == minValue && avg == maxValue
          val chartWidth = viewWidth - sidePadding * 2 - largeRadius
          // max(1, ...) stops a single value from dividing by zero. Example: width 400,
          // sidePadding 52 and largeRadius 8 give chartWidth 288, so five values get step 72 and x
          // values 56, 128, 200, 272 and 344.
          val step = chartWidth / max(1, ls.size - 1)
          for (i in ls.indices) {
              val x = step * i + sidePadding + largeRadius / 2
              if (isAllValueSame) {
                  // Equal values are placed on the vertical centre line.
                  chartPoints.add(Point(x, viewHeight / 2))
                  continue
              }
              val drawableHeight = viewHeight - topPadding - largeRadius / 2 - labelOffset
              val minPadding = topPadding - largeRadius / 2
              // Maps the maximum to 0 and the minimum to drawableHeight, so larger values are
              // drawn higher. With values 10 to 30 and drawableHeight 100, the value 20 gives y 50
              // before the minPadding shift.
              val y = (maxValue.toFloat() - ls[i]) * drawableHeight.toFloat() / (maxValue.toFloat() - minValue)
              chartPoints.add(Point(x, minPadding + y.toInt()))
          }

          minPoint = Collections.min(chartPoints) { p1, p2 -> p1.y - p2.y }
          maxPoint = Collections.max(chartPoints) { p1, p2 -> p1.y - p2.y }
      }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Points are rebuilt on every draw so they follow the latest data and size. With null or
        // empty data nothing is drawn.
        computePoints()

        if (chartPoints.isEmpty()) return

        // The curve is drawn before the dots so the dots sit on top of it.
        drawCurve(canvas)
        drawPoints(canvas)
    }

    private fun drawCurve(canvas: Canvas) {
        val xValues = mutableListOf<Float>()
        val yValues = mutableListOf<Float>()

        chartPoints.forEach {
            xValues.add(it.x.toFloat())
            yValues.add(it.y.toFloat())
        }

        // With one or two points no curve is drawn and only the dots appear.
        if (xValues.size <= 2 || yValues.size <= 2) return

        val xSplines = computeSpline(xValues)
        val ySplines = computeSpline(yValues)

        val curvePath = Path()
        val fillPath = Path()

        // Segment i is sampled with t going from 0 to 1 in steps of 1/curveSteps, so the path runs
        // through the points in data order.
        curvePath.moveTo(xSplines[0].evaluate(0f), ySplines[0].evaluate(0f))

        for (i in xSplines.indices) {
            // Starting at step 1 skips the point where the previous segment ended. With 5 points
            // the path has 1 + 4 × 20 = 81 vertices.
            for (step in 1..curveSteps) {
                val t = step.toFloat() / curveSteps
                curvePath.lineTo(xSplines[i].evaluate(t), ySplines[i].evaluate(t))
            }
        }
        val baseY = Collections.max(chartPoints) { p1, p2 -> p1.y - p2.y }.y + labelOffset

        fillPath.moveTo(xSplines[0].evaluate(0f), ySplines[0].evaluate(0f))
        fillPath.addPath(curvePath)
        fillPath.lineTo(chartPoints[chartPoints.size - 1].x.toFloat(), baseY.toFloat())
        fillPath.lineTo(chartPoints[0].x.toFloat(), baseY.toFloat())
        fillPath.close()

        canvas.drawPath(curvePath, linePaint)
    }

    private fun drawPoints(canvas: Canvas) {
        // Dots are drawn only when there is one point per data value.
        if (data == null || chartPoints.size != data!!.size) return

        chartPoints.forEach {
            // The shared paint changes color for each circle, so the larger shadow circle is drawn
            // first and the smaller circle over it.
            pointPaint.color = pointShadowColor
            canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), largeRadius.toFloat(), pointPaint)
            pointPaint.color = pointColorOuter
            canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), smallRadius.toFloat(), pointPaint)
        }
    }

    private fun drawLabel(canvas: Canvas, point: Point, text: String) {
        if (data == null || chartPoints.size != data!!.size) return
    }

    /**
     * Creates new paints, so charPaint does not get the onSizeChanged gradient shader again until
     * the next size change.
     */
    fun setup(context: Context) {
        initPaints(context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // computePoints reads these on the next draw.
        viewWidth = w
        viewHeight = h

        // Vertical gradient that spans the view height, going from the parsed color at the top to
        // transparent at the bottom.
        charPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight.toFloat(),
            Color.parseColor("#78ffffff"), Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
    }
}
