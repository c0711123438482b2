/*
 * Draws a line chart of integer values. Setting data only invalidates the view; each onDraw
 * rebuilds the shared points list from the data and the size stored by onSizeChanged. It then
 * draws dashed drop lines, a smooth curve, dot markers and the value text above each point. The
 * curve comes from fitting one natural cubic spline to the x coordinates and another to the y
 * coordinates, both against point index, and sampling each segment at fixed steps.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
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

class AllergyDetailChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val defaultLineColor = -0xff0100
    private val pointInnerColor = -0xff0100

    private val pointOuterColor = -0x77000001
    private val whiteColor = -0x1
    private val translucentColor = -0x65000001

    /**
     * Each spline segment between two neighbouring points becomes 20 straight lines, at u = 0.05,
     * 0.10, …, 1.0.
     */
    private val segmentCount = 20
    private val warningColor = -0xa7de0

    /**
     * Both stay 0 until onSizeChanged runs, so any points computed before layout fall at or near
     * the top-left corner.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val unusedColorP = -0xfa93df
    private val faintColor = 0x13ffffff

    private var pointFillColor: Int = -0xff0100
    private val textColor: Int = -0x1
    private val lineColor: Int = -0xff0100
    private val dashedLineColor: Int = -0x65000001
    private val textSize: Int
    private val labelOffset: Int
    private val bottomPadding: Int
    private val innerPointRadius: Int
    private val outerPointRadius: Int
    private val spacing: Int
    private val horizontalPadding: Int
    private val verticalOffset: Int
    private val smallOffset: Int

    /**
     * Recomputed by computePoints as the points with the smallest and largest y, that is the
     * top-most and bottom-most on screen.
     */
    private var minPoint: Point?=null
    private var maxPoint: Point?=null

    /**
     * The setter does not rebuild points; that happens in the next onDraw.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    private fun getCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Index i here matches data[i]; the draw methods rely on this and skip work when the sizes
     * differ.
     */
    private val points = arrayListOf<Point>()
    private lateinit var linePaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var tempPaint: Paint
    private lateinit var dashedLinePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var charPaint: Paint

    /**
     * The pixel sizes must be set before initPaints, because tempPaint reads textSize.
     */
    init {
        textSize = ViewUtils.spToPx(12f)
        labelOffset = ViewUtils.dpToPx(12f)
        bottomPadding = ViewUtils.dpToPx(12f)
        innerPointRadius = ViewUtils.dpToPx(2f)
        outerPointRadius = ViewUtils.dpToPx(4f)
        spacing = ViewUtils.dpToPx(4f)
        horizontalPadding = ViewUtils.dpToPx(26f)
        verticalOffset = ViewUtils.dpToPx(12f)
        smallOffset = ViewUtils.dpToPx(10f)
        initPaints(context)
    }


    // 自然三次样条：先解三对角方程组得到各点的导数，再生成每一段的三次多项式
    private fun computeSpline(xs: List<Float>): List<Cubic> {
        // Needs at least two values, since it reads xs[1] and xs[lastIndex - 1]; it returns size -
        // 1 cubics, one per interval, each with u running from 0 to 1.
        val size = xs.size
        val lastIndex = size - 1
        // Holds the reciprocal pivots for the Thomas algorithm on the tridiagonal system with
        // diagonal 2, 4, …, 4, 2 and 1 beside it, which is why the ends use 2 and the middle rows
        // use 4.
        val firstDerivativeDiagonalEntries = FloatArray(size)
        val bs = FloatArray(size)
        val xs2 = FloatArray(size)

        firstDerivativeDiagonalEntries[0] = 0.5f
        run {
            var i = 1
            while (i < lastIndex) {
                firstDerivativeDiagonalEntries[i] =
                    1 / (4 - firstDerivativeDiagonalEntries[i - 1])
                i++
            }
        }
        firstDerivativeDiagonalEntries[lastIndex] = 1 / (2.0f - firstDerivativeDiagonalEntries[lastIndex - 1])
        // Forward sweep: the right-hand sides are 3(x1−x0), 3(x[i+1]−x[i−1]) and 3(x[n]−x[n−1]).
        bs[0] = (
                3 * (xs[1] - xs[0])
                ) * firstDerivativeDiagonalEntries[0]
        for (i in 1 until lastIndex) {
            bs[i] = (
                    3 * (xs[i + 1] - xs[i - 1]) - bs[i - 1]) * firstDerivativeDiagonalEntries[i]
        }
        bs[lastIndex] = (
                3 * (xs[lastIndex] - xs[lastIndex - 1]) - bs[lastIndex - 1]) * firstDerivativeDiagonalEntries[lastIndex]

        // Back substitution leaves the slope at each point in xs2. For xs = [0, 3, 0] the slopes
        // come out as 4.5, 0 and −4.5.
        xs2[lastIndex] = bs[lastIndex]
        for (i in lastIndex - 1 downTo 0) {
            xs2[i] = bs[i] - firstDerivativeDiagonalEntries[i] * xs2[i + 1]
        }

        val cubics = LinkedList<Cubic>()
        // In a + b·u + c·u² + d·u³ these coefficients give value x[i] and slope D[i] at u = 0, and
        // x[i+1] and D[i+1] at u = 1. For [0, 3, 0], segment 0 is 0 + 4.5u + 0u² − 1.5u³, which
        // reaches 3 at u = 1.
        for (i in 0 until lastIndex) {
            val q0 = xs[i]
            val b = xs2[i]
            val c =
                3 * (xs[i + 1] - xs[i]) - 2 * xs2[i] - xs2[i + 1]
            val d =
                2 * (xs[i] - xs[i + 1]) + xs2[i] + xs2[i + 1]
            val cubic = Cubic(q0, b, c, d)
            cubics.add(cubic)
        }

        return cubics
    }

    private fun drawCurve(canvas: Canvas) {
        val tempX = arrayListOf<Float>()
        val tempY = arrayListOf<Float>()

        points.forEach {
            tempX.add(it.x.toFloat())
            tempY.add(it.y.toFloat())
        }
        // With one or two points no curve is drawn, and only dots, drop lines and values appear.
        if (tempX.size <= 2 || tempY.size <= 2) return
        val xSplines: List<Cubic> = computeSpline(tempX)
        val ySplines: List<Cubic> = computeSpline(tempY)

        val curvePath = Path()
        val path = Path()

        curvePath.moveTo(xSplines[0].evaluate(0f), ySplines[0].evaluate(0f))
        // The path starts at the first point and adds segmentCount lines per interval, so 5 points
        // give 4 × 20 = 80 lines.
        for (i in xSplines.indices) {
            for (j in 1..segmentCount) {
                val u = j / segmentCount.toFloat()
                curvePath.lineTo(xSplines[i].evaluate(u), ySplines[i].evaluate(u))
            }
        }
        val bottom = Collections.max(points) { pointA, pointB -> pointA.y - pointB.y }.y + verticalOffset

        path.moveTo(xSplines[0].evaluate(0f), ySplines[0].evaluate(0f))
        path.addPath(curvePath)
        path.lineTo(points.last().x.toFloat(), bottom.toFloat())
        path.lineTo(points.first().x.toFloat(), bottom.toFloat())
        path.close()

        canvas.drawPath(curvePath, linePaint)

    }

    private fun drawDashedLines(canvas: Canvas) {
        if (data == null || points.size != data!!.size) return
        val min = points[0].x
        val max = points[points.size - 1].x
        // Screen y grows downward, so the largest y plus verticalOffset is a baseline just below
        // the lowest point.
        val maxY = (Collections.max(points) { pointA, pointB -> pointA.y - pointB.y }.y + verticalOffset).toFloat()
        val path = Path()
        path.moveTo(min.toFloat(), maxY)
        path.lineTo(max.toFloat(), maxY)
        points.forEach {
            path.apply {
                // Each pass clears the path, so every drawPath strokes only the vertical dashed
                // line from that point down to the baseline.
                reset()
                moveTo(it.x.toFloat(), it.y.toFloat())
                lineTo(it.x.toFloat(), maxY)
            }
            canvas.drawPath(path, dashedLinePaint)
        }
    }

    /**
     * The drawing order sets the stacking: drop lines first, then the curve and dots over them,
     * with the value text on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算坐标点
        computePoints()
        if (points.isEmpty()) return
        // 画虚线
        drawDashedLines(canvas)
        // 画线条
        drawCurve(canvas)
        // 画点
        drawPoints(canvas)
        drawValues(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The gradient runs vertically over the full view height, from the parsed colour at the
        // top to transparent at the bottom.
        charPaint.setShader(
            LinearGradient(
                0f,
                0f,
                0f,
                viewHeight.toFloat(),
                Color.parseColor("#78ffffff"),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        )
    }

    private fun drawPoints(canvas: Canvas) {
        // 圆点的数量应该和数据的数量是一致的
        if (data == null || points.size != data!!.size) return
        for (point in points) {
            // 先画圆点的外圈
            pointPaint.color = pointOuterColor
            // The outer circle is drawn first so that the smaller inner circle lands on top of it.
            canvas.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                outerPointRadius.toFloat(),
                pointPaint
            )

            // 然后再画圆点的内圈
            pointPaint.color = pointInnerColor
            canvas.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                innerPointRadius.toFloat(),
                pointPaint
            )

        }
    }

    // 在每个点的上方绘制对应的数值
    private fun drawValues(canvas: Canvas) {
        if (data == null || points.size != data!!.size) return
        for (i in 0 until data!!.size) {
            val value = data!![i].toString()
            val textWidth = tempPaint.measureText(value)
            drawLabel(canvas, points[i], value)
            // Subtracting half the measured width centres the text on the point. The baseline sits
            // labelOffset plus half the outer radius above it.
            canvas.drawText(
                value,
                points[i].x - textWidth / 2,
                (points[i].y - labelOffset - outerPointRadius / 2).toFloat(),
                tempPaint
            )
        }
    }

    fun computePoints() {
        // With null or empty data the previous points are cleared so nothing is drawn.
        if (data == null || data!!.isEmpty()) {
            points.clear()
            return
        }
        var totalValue = 0

        val max = data!!.maxOrNull()!!
        val min = data!!.minOrNull()!!



        data!!.forEach { v ->
            totalValue += v
        }

        // Integer division; average equals both max and min only when every value is the same.
        val average = totalValue / data!!.size

        // When all values are equal, max − min is zero, so this case places every point at
        // mid-height and skips the y formula's division.
        val flat = average == max && average == min

        points.clear()

        // 计算点与点之间的距离，空格的数量只有“点数量”- 1 因为两端应该留出半个点的距离
        val contentWidth =
            viewWidth - 2 * horizontalPadding - outerPointRadius
        // max(1, …) keeps a single value from dividing by zero; that lone point sits at
        // horizontalPadding + outerPointRadius / 2.
        val spacing = contentWidth / Math.max(1, data!!.size - 1)
        // 然后就可以计算点的坐标了
        for (i in 0 until data!!.size) {
            val x = spacing * i + (horizontalPadding + outerPointRadius / 2)
            if (flat) {
                points.add(Point(x, viewHeight / 2))
            } else {
                // 数值越大，点越靠上
                val y =
                    labelOffset + textSize + bottomPadding - outerPointRadius / 2 + ((max.toFloat() - data!![i]) * (viewHeight - textSize - labelOffset - bottomPadding - outerPointRadius / 2 - verticalOffset).toFloat() / (max.toFloat() - min)).toInt()
                points.add(Point(x, y))
            }
        }

        // The comparators look only at y, so with ties either equal point may be kept.
        minPoint = Collections.min(points) { pointA, pointB -> pointA.y - pointB.y }
        maxPoint = Collections.max(points) { pointA, pointB -> pointA.y - pointB.y }
    }

    private fun initView(context: Context) {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        // The dot colour is reset to the outer and inner colours for each circle, so this starting
        // colour is replaced when dots are drawn.
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointFillColor
            style = Paint.Style.FILL
        }

        linePaint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color=lineColor
            strokeWidth= ViewUtils.dpToPx(1f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }

        // tempPaint draws the value labels above the points, at the scaled text size.
        tempPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = this@AllergyDetailChartView.textSize.toFloat()
        }


        dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dashedLineColor
            strokeWidth = ViewUtils.dpToPx(0.5f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
            val dashLength = ViewUtils.dpToPx(2f).toFloat()
            // The dashes are 2 dp on and 2 dp off, with a 1-pixel phase.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    dashLength,
                    dashLength
                ),
                1f
            )
        }

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND // 设置外边缘,平滑
            strokeCap = Paint.Cap.ROUND // 向外拓展
            isDither = true // 降低色彩失真
        }

        // charPaint gets its gradient shader later in onSizeChanged, once the height is known.
        charPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND // 设置外边缘,平滑
            strokeCap = Paint.Cap.ROUND // 向外拓展
            isDither = true // 降低色彩失真
        }
    }

    private fun drawLabel(
        canvas: Canvas,
        point: Point,
        label: String
    ) {
        if (data == null) return
        if (points.size != data!!.size) return
    }

}
