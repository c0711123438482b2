/*
 * Renders an hourly temperature strip into a fixed-size bitmap, with one point per hour. Each
 * point's x is spaced evenly across the screen width, and its y is scaled from Fahrenheit
 * temperatures so warmer hours sit higher. renderChart first runs computePoints, which fills the
 * point list and records the topmost and bottommost points in minPoint and maxPoint. The draw
 * methods then read those points in a fixed order, so the curve and dots paint over the dashed
 * grid and the temperature bubbles. Bubble and label text follow the unit chosen in
 * SettingsManager, while point positions always come from tempF.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import app.core.Cubic
import app.core.ViewUtils
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.util.Platform
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

class HourlyTempChart {
    /**
     * The colours below are packed ARGB ints passed straight to Paint.setColor.
     */
    private val lineColor = -1996488705
    private val dotInnerColor = -1
    private val dotOuterColor = -1996488705
    private val textColor = -1
    private val gridColor = -1694498817
    /**
     * This is the number of straight segments used to draw each spline piece in drawCurve; 24
     * hours give 23 pieces, which means 460 lineTo calls.
     */
    private val curveSteps = 20
    private val minBubbleColor = -2120421
    private val maxBubbleColor = -12073170
    private val bubbleColor = 335544319
    /**
     * Sizes are converted from sp or dp to pixels once, when the chart object is constructed.
     */
    private val textSize = ViewUtils.spToPx(12F)
    private val labelOffset = ViewUtils.dpToPx(12F)
    private val topPadding = ViewUtils.dpToPx(2F)
    private val dotInnerRadius = ViewUtils.dpToPx(2F)
    private val dotOuterRadius = ViewUtils.dpToPx(4F)
    private val bubblePadding = ViewUtils.dpToPx(4F)
    private val marginLeft = ViewUtils.dpToPx(26F)
    private val bottomMargin = ViewUtils.dpToPx(12F)
    private val arrowWidth = ViewUtils.dpToPx(10F)
    private val labelTextSize = ViewUtils.spToPx(10F)
    /**
     * The width is captured from the screen once at construction and sets both the bitmap width
     * and the horizontal spacing of the points.
     */
    private val chartWidth: Int = Platform.getScreenWidth()
    private val chartHeight: Int = ViewUtils.dpToPx(72F)
    /**
     * computePoints sets these and drawBubble compares against them to choose bubble colours; they
     * keep their previous values when computePoints gets null or empty data.
     */
    private var minPoint = Point()
    private var maxPoint = Point()

    // Natural cubic spline through the values, one segment between each pair of neighbours.
    private fun computeSplines(points: List<Int>): List<Cubic> {
        // n is the number of segments while the arrays hold one entry per point, so at least two
        // points are required.
        val n = points.size - 1
        val da = FloatArray(n + 1)
        val db = FloatArray(n + 1)
        val dr = FloatArray(n + 1)
        // This is the forward sweep of a tridiagonal solve for each point's slope D, using the
        // rows 2D0+D1=3(y1−y0), Di−1+4Di+Di+1=3(yi+1−yi−1) and Dn−1+2Dn=3(yn−yn−1); da holds the
        // reduced coefficients.
        da[0] = 0.5F
        for (i in 1..<n) {
            da[i] = 1 / (4 - da[i - 1])
        }
        da[n] = 1 / (2 - da[n - 1])
        // db carries the eliminated right-hand sides; for the points 0, 3, 0, da becomes 0.5, 2/7,
        // 7/12 and db becomes 4.5, −9/7, −4.5.
        db[0] = 3.0F * (points[1] - points[0]) * da[0]
        for (i in 1..<n) {
            db[i] = ((3 * (points[i + 1] - points[i - 1])) - db[i - 1]) * da[i]
        }
        db[n] = ((3 * (points[n] - points[n - 1])) - db[n - 1]) * da[n]
        // Back substitution yields the slopes; for 0, 3, 0 they come out as 4.5, 0 and −4.5.
        dr[n] = db[n]
        for (i in n - 1 downTo 0) {
            dr[i] = db[i] - (da[i] * dr[i + 1])
        }
        val s = LinkedList<Cubic>()
        for (i in 0..<n) {
            // These are the coefficients of a + b·t + c·t² + d·t³ for t in [0,1]. The polynomial
            // equals points[i] at t=0 and points[i+1] at t=1, with slopes dr[i] and dr[i+1], so
            // neighbouring segments join without a kink.
            s.add(Cubic(
                points[i].toFloat(),
                dr[i].toFloat(),
                (3 * (points[i + 1].toFloat() - points[i]) - (2 * dr[i]) - dr[i + 1]),
                (2 * (points[i] - points[i + 1]) + dr[i] + dr[i + 1])
            ))
        }
        return s
    }

    fun renderChart(data: List<HourListBean>): Bitmap {
        val point: MutableList<Point> = ArrayList<Point>()
        // computePoints must run first, because it fills the list and sets the minPoint and
        // maxPoint values that drawBubble reads.
        computePoints(point, data)
        val paint = Paint()
        val paint2 = Paint(1)
        paint2.setTextSize(textSize.toFloat())
        val createBitmap: Bitmap = Bitmap.createBitmap(this.chartWidth, this.chartHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(createBitmap)
        // The call order sets the layering: grid at the back, then bubbles, their text and the
        // curve, with the dots on top.
        drawGrid(canvas, point, paint)
        drawBubbles(canvas, point, paint, data)
        drawValueLabels(canvas, point, paint, data)
        drawCurve(canvas, point, paint)
        drawDots(canvas, point, paint)
        return createBitmap
    }

    private fun drawCurve(canvas: Canvas, points: List<Point>, paint: Paint) {
        // One Paint is shared by all the draw calls, so each method resets or sets the state it
        // relies on.
        paint.reset()
        paint.setFlags(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(lineColor)
        paint.setStrokeWidth(ViewUtils.dpToPx(1F).toFloat())
        paint.setStyle(Paint.Style.STROKE)
        paint.setDither(true)
        val dataX = ArrayList<Int>()
        val dataY = ArrayList<Int>()
        for (point in points) {
            dataX.add(point.x)
            dataY.add(point.y)
        }
        // With two or fewer points no curve is drawn, although the dots still are.
        if (dataX.size > 2 && dataY.size > 2) {
            // x and y get separate splines over the point index, so the curve is parametric rather
            // than y as a function of x.
            val cubicsX = computeSplines(dataX)
            val cubicsY = computeSplines(dataY)
            val path = Path()
            path.moveTo(cubicsX[0].evaluate(0.0F), cubicsY[0].evaluate(0.0F))
            // Each segment is sampled at f = 1/20 up to 1; f = 0 is skipped because it repeats the
            // end of the previous segment.
            for (j in cubicsX.indices) {
                for (k in 1..this.curveSteps) {
                    val f: Float = k.toFloat() / this.curveSteps
                    path.lineTo(cubicsX[j].evaluate(f), cubicsY[j].evaluate(f))
                }
            }
            canvas.drawPath(path, paint)
        }
    }

    private fun drawGrid(canvas: Canvas, points: List<Point>?, paint: Paint) {
        if (!points.isNullOrEmpty()) {
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setColor(gridColor)
            paint.setStrokeWidth(ViewUtils.dpToPx(0.5F).toFloat())
            paint.setStyle(Paint.Style.STROKE)
            paint.setDither(true)
            val dash = ViewUtils.dpToPx(2F).toFloat()
            paint.setPathEffect(DashPathEffect(floatArrayOf(dash, dash), 1.0F))
            // The list is non-empty here. An empty list draws no grid, and computePoints leaves it
            // empty when data is empty.
            val pointX = points[0].x
            val pointX2 = points[points.size - 1].x
            // The point with the largest y is the lowest on screen; the baseline sits bottomMargin
            // below it, and a dashed vertical runs from each point down to that baseline.
            val leastBottom = Collections.max(points) { p1: Point, p2: Point -> p1.y - p2.y }
            val i = leastBottom.y + bottomMargin
            val path = Path()
            path.moveTo(pointX.toFloat(), i.toFloat())
            path.lineTo(pointX2.toFloat(), i.toFloat())
            canvas.drawPath(path, paint)
            for (next in points) {
                path.reset()
                path.moveTo(next.x.toFloat(), next.y.toFloat())
                path.lineTo(next.x.toFloat(), i.toFloat())
                canvas.drawPath(path, paint)
            }
        }
    }

    private fun drawDots(canvas: Canvas, points: List<Point>?, paint: Paint) {
        if (points != null) {
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setStyle(Paint.Style.FILL)
            for (next in points) {
                paint.setColor(dotOuterColor)
                // The outer circle is drawn first, so the smaller inner circle shows on top at the
                // centre.
                canvas.drawCircle(next.x.toFloat(), next.y.toFloat(), dotOuterRadius.toFloat(), paint)
                paint.setColor(dotInnerColor)
                canvas.drawCircle(next.x.toFloat(), next.y.toFloat(), dotInnerRadius.toFloat(), paint)
            }
        }
    }

    private fun drawBubbles(
        canvas: Canvas,
        points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?,
    ) {
        if (points != null && data != null) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setColor(textColor)
            paint.setTextSize(labelTextSize.toFloat())
            val size = data.size
            // This indexes points by data position; computePoints adds exactly one point per
            // entry, so the two lists have the same size.
            for (i in 0..<size) {
                // Unit 0 shows tempC and any other value shows tempF, rounded half up, so 21.5
                // becomes "22°".
                if (SettingsManager.getTempUnit() == 0) {
                    this.drawBubble(
                        canvas, paint, points[i], (Math.round(data[i].tempC).toString() + "\u00b0")
                    )
                } else {
                    this.drawBubble(
                        canvas, paint, points[i], (Math.round(data[i].tempF).toString() + "\u00b0")
                    )
                }
            }
        }
    }

    private fun drawValueLabels(
        canvas: Canvas,
        points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?,
    ) {
        if (points != null && data != null) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setColor(textColor)
            paint.setTextSize(labelTextSize.toFloat())
            val size = data.size
            for (i in 0..<size) {
                val str: String
                if (SettingsManager.getTempUnit() == 0) {
                    str = (Math.round(data[i].tempC).toString() + "\u00b0")
                } else {
                    str = (Math.round(data[i].tempF).toString() + "\u00b0")
                }
                // The text is centred on the point's x. Its baseline sits labelOffset plus half
                // the outer dot radius above the point, which is bubblePadding above the bottom
                // edge of the bubble placed there.
                canvas.drawText(
                    str, (points[i].x - (paint.measureText(str) / 2)), (points[i].y - labelOffset - (dotOuterRadius / 2)).toFloat(), paint
                )
            }
        }
    }

    private fun drawBubble(
        canvas: Canvas,
        paint: Paint,
        point: Point,
        str: String,
    ) {
        var i: Int
        val rect = Rect()
        paint.reset()
        paint.setFlags(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(textColor)
        paint.setTextSize(labelTextSize.toFloat())
        paint.getTextBounds(str, 0, str.length, rect)
        // The bubble box is the text bounds plus bubblePadding on every side, with its bottom at
        // point.y − labelOffset − dotOuterRadius/2 + bubblePadding.
        val left = point.x - (rect.width() / 2) - bubblePadding
        val top2 = (point.y - labelOffset - (dotOuterRadius / 2) - rect.height()) - bubblePadding
        val pointBottom = top2 + rect.height() + (bubblePadding * 2)
        val rectF = RectF()
        rectF.set(left.toFloat(), top2.toFloat(), (point.x + (rect.width() / 2) + bubblePadding).toFloat(), pointBottom.toFloat())
        val dpToPx = ViewUtils.dpToPx(3F).toFloat()
        // Point equality compares coordinates. maxPoint, which has the greatest y and so the
        // coldest hour, gets maxBubbleColor, and minPoint, the warmest, gets minBubbleColor. In
        // the flat case both hold the first point, so only that point gets maxBubbleColor.
        if (point == maxPoint) {
            i = maxBubbleColor
        } else if (point == minPoint) {
            i = minBubbleColor
        } else {
            i = bubbleColor
        }
        paint.reset()
        paint.setColor(i)
        paint.setFlags(Paint.ANTI_ALIAS_FLAG)
        paint.setStyle(Paint.Style.FILL_AND_STROKE)
        paint.setStrokeJoin(Paint.Join.ROUND)
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setDither(true)
        canvas.drawRoundRect(rectF, dpToPx, dpToPx, paint)
        val path = Path()
        val f: Float = (point.x - (this.arrowWidth / 2)).toFloat()
        val f2 = pointBottom.toFloat()
        path.moveTo(f, f2)
        path.lineTo((point.x + (this.arrowWidth / 2)).toFloat(), f2)
        // This draws a triangle pointer under the bubble, with its base arrowWidth wide at the
        // bubble bottom. The tip lies about 0.52 × arrowWidth lower (30° in radians times the
        // width), so a 30 px width puts it about 15.7 px down.
        path.lineTo(point.x.toFloat(), (Math.toRadians(30.0) * this.arrowWidth.toDouble() + pointBottom).toFloat())
        path.lineTo((point.x - (this.arrowWidth / 2)).toFloat(), f2)
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Null or empty data does nothing and leaves the list untouched.
     */
    private fun computePoints(points: MutableList<Point>, data: List<HourListBean>?) {
        if (data != null && !data.isEmpty()) {
            // The extremes are chosen and then rounded by tempF, so they are whole degrees, and
            // individual tempF values can sit up to half a degree outside them.
            val tempMax =
                Math.round(Collections.max(data) { bean: HourListBean, bean2: HourListBean -> Math.round(bean.tempF) - Math.round(bean2.tempF) }.tempF)
            val tempMin =
                Math.round(Collections.min(data) { bean: HourListBean, bean2: HourListBean -> Math.round(bean.tempF) - Math.round(bean2.tempF) }.tempF)
            // All rounded temperatures equal: draw a flat line in the middle.
            val isFlat = tempMin == tempMax
            points.clear()

            // Integer division leaves any spare pixels of availableWidth at the right end; with
            // one entry the divisor is 1 and the single point sits at the left margin.
            val availableWidth = this.chartWidth - (this.marginLeft * 2) - this.dotOuterRadius
            val xStep = availableWidth / Math.max(1, data.size - 1)
            val yOffset = ViewUtils.dpToPx(3F)
            val labelHeight = textSize + labelOffset + topPadding
            val availableGraphHeight = chartHeight - labelHeight - (dotOuterRadius / 2) - bottomMargin

            for (i in data.indices) {
                val cx = marginLeft + (dotOuterRadius / 2) + (i * xStep)

                if (isFlat) {
                    // When the chart is flat, every point goes at the vertical centre whatever its
                    // temperature, which also covers a single entry.
                    val cy = chartHeight / 2
                    points.add(Point(cx, cy))
                } else {
                    // Hotter hours get a smaller y and so sit higher. For example, with tempMax
                    // 80, tempMin 60 and availableGraphHeight 40, a 70° hour lands 20 px below
                    // baseCy, while an 80° hour sits at baseCy.
                    val baseCy = labelHeight - (dotOuterRadius / 2) + yOffset
                    val normalizedTemp = (tempMax.toFloat() - data[i].tempF) * availableGraphHeight / (tempMax.toFloat() - tempMin)
                    val cy = baseCy + normalizedTemp.toInt()
                    points.add(Point(cx, cy))
                }
            }

            // These are chosen by y, so minPoint is the topmost (warmest) point and maxPoint the
            // bottommost (coolest); on ties the first point in the list is kept.
            minPoint =
                Collections.min(points) { p1: Point, p2: Point -> p1.y - p2.y }
            maxPoint =
                Collections.max(points) { p1: Point, p2: Point -> p1.y - p2.y }
        }
    }
}
