/*
 * Turns a list of integers into screen points and draws a smoothed line through them, with a
 * two-ring marker on each point. Assigning data schedules a redraw. onDraw then rebuilds the
 * points from data and from the size stored in onSizeChanged, and draws the curve and the markers.
 * The curve runs the x and y coordinates separately through computeSplineSegments, so each becomes
 * a chain of cubics in a shared parameter. Each cubic is then sampled as short straight pieces.
 * The paints are created during construction and are replaced whenever refreshPaints is called.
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
import androidx.annotation.ColorInt
import app.core.Cubic
import app.core.ViewUtils
import java.util.Collections
import java.util.LinkedList

class TempMaxChartView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : View(context, attrs, defStyle) {

    @ColorInt
    private val colorRed = Color.RED

    @ColorInt private val pointInnerColor = Color.RED

    @ColorInt private val pointHaloColor = 0x88FFFFFF.toInt()

    @ColorInt private val colorRedAlt = Color.RED

    @ColorInt private val colorWhiteHalf = 0x9AFFFFFF.toInt()

    /**
     * Number of straight pieces sampled along each cubic segment; higher values give a smoother
     * curve at the cost of more path points.
     */
    private val segmentCount = 20

    @ColorInt private val colorOrange = 0xFFF58220.toInt()

    @ColorInt private val colorGreen = 0xFF056C21.toInt()

    @ColorInt private val colorGridLight = 0x13FFFFFF

    @ColorInt private val backgroundColor = Color.RED

    @ColorInt private val colorRedBright = Color.RED

    @ColorInt private val lineColor = Color.RED

    @ColorInt private val colorGridDim = 0x9AFFFFFF.toInt()

    private lateinit var pointPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var charPaint: Paint

    /**
     * Each of these is converted to pixels once, at construction, and used as an integer, so the
     * halvings below truncate.
     */
    private val paddingTop = ViewUtils.dpToPx(12f)
    private val innerRadius = ViewUtils.dpToPx(2f)
    private val outerRadius = ViewUtils.dpToPx(4f)
    private val strokeInset = ViewUtils.dpToPx(4f)
    private val marginX = ViewUtils.dpToPx(26f)
    private val labelOffset = ViewUtils.dpToPx(12f)
    private val labelPadding = ViewUtils.dpToPx(10f)

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val points = ArrayList<Point>()

    private var minPoint: Point? = null
    private var maxPoint: Point? = null

    /**
     * The points are not stored here: they are recomputed from this list on the next onDraw.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        initPaints(context)
    }

    // Natural cubic spline: one cubic segment between each pair of neighbouring values
    fun computeSplineSegments(x: List<Float>): List<Cubic> {
        // The loops below solve a tridiagonal system for the slope at each knot. The first loop is
        // a forward sweep (p and q), and the second is back substitution into h. The input needs
        // at least two values. Example: for x = [0, 1, 2], p is [0.5, 2/7, 7/12], q is [1.5, 9/7,
        // 1] and h is [1, 1, 1]. Both segments then get c = 0 and d = 0, which is a straight line.
        val n = x.size - 1
        val p = FloatArray(x.size) { 0f }
        val q = FloatArray(x.size) { 0f }
        val h = FloatArray(x.size) { 0f }

        p[0] = 0.5f

        for (i in 1 until n) {
            p[i] = 1 / (4 - p[i - 1])
        }

        p[n] = 1 / (2f - p[n - 1])
        q[0] = p[0] * (3 * (x[1] - x[0]))

        for (i in 1 until n) {
            q[i] = p[i] * (3 * (x[i + 1] - x[i - 1]) - q[i - 1])
        }

        q[n] = p[n] * (3 * (x[n] - x[n - 1]) - q[n - 1])
        h[n] = q[n]

        for (i in n - 1 downTo 0) {
            h[i] = q[i] - p[i] * h[i + 1]
        }

        val segments = LinkedList<Cubic>()
        for (i in 0 until n) {
            // Each segment's value at t=0 is x[i] with slope h[i], and its value at t=1 is x[i+1]
            // with slope h[i+1].
            val es: Cubic = Cubic(
                x[i],
                h[i],
                (3 * (x[i + 1] - x[i])) - (2 * h[i]) - h[i + 1],
                (2 * (x[i] - x[i + 1])) + h[i] + h[i + 1]
            )
            segments.add(es)
        }

        return segments
    }

    fun getCount(): Int {
        val list = data ?: return 0
        return list.size
    }

    fun drawSmoothLine(canvas: Canvas) {
        val f_xes = arrayListOf<Float>()
        val f_yes = arrayListOf<Float>()

        for (p in points) {
            f_xes.add(p.x.toFloat())
            f_yes.add(p.y.toFloat())
        }

        // Only three or more points are smoothed.
        if (f_xes.size > 2 && f_yes.size > 2) {
            val es_xes = this.computeSplineSegments(f_xes)
            val es_yes = this.computeSplineSegments(f_yes)

            val linePath = Path()
            val fillPath = Path()

            var fx = es_xes.get(0).evaluate(0f)
            var fy = es_yes.get(0).evaluate(0f)

            linePath.moveTo(fx, fy)

            for (i in 0 until es_xes.size) {
                // t starts at 1 because t=0 coincides with the end of the previous segment, which
                // is already on the path.
                for (t in 1..segmentCount) {
                    val ft = t.toFloat() / segmentCount
                    fx = es_xes.get(i).evaluate(ft)
                    fy = es_yes.get(i).evaluate(ft)

                    linePath.lineTo(fx, fy)
                }
            }

            // The comparator orders by y, and screen y grows downward, so this picks the lowest
            // point on screen.
            val max = Collections.max(points) { a, b -> a.y - b.y }

            // Closed area between the curve and a baseline below the lowest point
            fillPath.moveTo(
                es_xes.get(0).evaluate(0f),
                es_yes.get(0).evaluate(0f)
            )

            fillPath.addPath(linePath)

            fillPath.lineTo(points.last().x.toFloat(), (max.y + labelOffset).toFloat())
            fillPath.lineTo(points.first().x.toFloat(), (max.y + labelOffset).toFloat())

            fillPath.close()

            canvas.drawPath(linePath, linePaint)
        }
    }

    fun drawDataPoints(canvas: Canvas) {
        data?.let { data ->
            if (points.size != data.size) {
                return
            }

            // The halo is drawn first so that the smaller inner circle stays visible on top; both
            // share one paint whose colour is switched between calls.
            for (p in points) {
                pointPaint.color = pointHaloColor
                canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), outerRadius.toFloat(), pointPaint)
                pointPaint.color = pointInnerColor
                canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), innerRadius.toFloat(), pointPaint)
            }
        }
    }

    fun drawLabel(canvas: Canvas, point: Point, label: String) {
        data?.let { data ->
            if (points.size != data.size) {
                return
            }
        }
    }

    fun refreshPaints(context: Context) {
        initPaints(context)
    }

    fun initPaints(context: Context) {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = ViewUtils.dpToPx(1f).toFloat()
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

    fun computePoints() {
        // Empty or null data clears the points, so nothing is drawn.
        if (data == null || data!!.isEmpty()) {
            points.clear()
            return
        }

        val data = data!!
        val min = data.minOrNull()!!
        val max = data.maxOrNull()!!
        // The integer mean matches both max and min only when every value is equal, which would
        // make the max - min divisor below zero.
        val middle = data.sum() / data.size

        val hasSinglePoint = middle == max && middle == min

        points.clear()

        val width = viewWidth - marginX * 2 - outerRadius
        // Example: with viewWidth 300 and five values, the available width is spread over four
        // gaps. The spacing is truncated to an integer, so the right end may fall a few pixels
        // short.
        val space = width / Math.max(1, data.size - 1)

        for (i in 0 until data.size) {
            val x = (i * space) + marginX + outerRadius / 2

            if (hasSinglePoint) {
                points.add(Point(x, (viewHeight / 2)))
            } else {
                // The largest value maps to paddingTop - outerRadius/2, near the top. The smallest
                // maps to viewHeight - outerRadius - labelOffset, which leaves labelOffset pixels
                // free at the bottom.
                val y = paddingTop - outerRadius / 2 +
                        ((max.toFloat() - data[i]) *
                                (viewHeight - paddingTop - outerRadius / 2 - labelOffset).toFloat() /
                                (max.toFloat() - min)).toInt()

                points.add(Point(x, y))
            }
        }

        // Because y grows downward, minPoint is the highest point on screen and maxPoint the
        // lowest.
        minPoint = Collections.min(points) { a, b -> a.y - b.y }
        maxPoint = Collections.max(points) { a, b -> a.y - b.y }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // These are stored for computePoints, which runs on every draw.
        viewWidth = w
        viewHeight = h

        // The gradient fades vertically across the view height. A later refreshPaints replaces
        // charPaint, and the new paint lacks this shader until the size changes again.
        charPaint.shader = LinearGradient(0f, 0f, 0f, viewHeight.toFloat(), Color.parseColor("#78ffffff"), Color.TRANSPARENT, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Recomputing on every draw means that changes to data or size need no separate step.
        computePoints()

        if (points.isNotEmpty()) {
            drawSmoothLine(canvas)
            drawDataPoints(canvas)
        }
    }
}
