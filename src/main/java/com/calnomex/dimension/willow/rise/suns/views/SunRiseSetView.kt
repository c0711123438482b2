/*
 * Draws a day arc: a dashed semicircle cut by a horizon line, a filled wedge up to the current
 * time, sunrise and sunset labels, end dots, and either a sun bitmap on the arc or a moon at one
 * end. onMeasure sizes the view and derives the arc's bounds, its radius and the angle where the
 * circle meets the horizon, then recomputes arcProgress from the stored times and the clock.
 * setSunTimes stores the times and labels. A 0..100 rise animator scales the drawn sweep so the
 * marker slides out from the left end, and a separate looping animator spins the sun. release
 * recycles the cached bitmaps and detaches both animators.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.settings.FilterMode
import app.core.DateFormatUtils
import app.core.ViewUtils
import java.lang.ref.WeakReference
import java.util.TimeZone
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import live.weather.vitality.local.channel.forecast.R
import androidx.core.content.res.ResourcesCompat

class SunRiseSetView : View {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }


    // --- 外观（画笔颜色） --- //

    private var moonBitmapRef: WeakReference<Bitmap>? = null
    /**
     * Both bitmaps are held weakly; the getters decode them again from resources whenever a
     * reference is missing or has been emptied.
     */
    private var sunBitmapRef: WeakReference<Bitmap>? = null

    /** 当前时间对应的圆弧角度 */
    private var arcProgress: Float = 0f

    /** 圆弧颜色 */
    private val arcColor: Int

    /** 圆弧起点 偏移 角度 */
    private var arcAngleOffset: Float = 0f

    /** 小圆点半径 */
    private var minRadius: Float = 0f

    /** 动画时长 ms */
    val ANIMATION_DURATION = 1500L

    /** 绘制画笔 */
    private lateinit var paint: Paint

    /** 日出文字内容 */
    private var sunriseText: String = "06:00"

    /** 日落文字内容 */
    private var sunsetText: String = "18:00"

    /** 圆弧外接矩形 left top right bottom */
    private val textBounds = FloatArray(4)

    private val textColor: Int

    /** 底部线颜色 */
    private val lineColor: Int

    /** 端点圆点颜色 */
    private val sunColor: Int

    // --- 动画 --- //

    /** 开始动画 */
    private var riseAnimator: ValueAnimator? = null

    // --- Internal State - 临时变量及状态 --- //

    /** 圆弧半径 */
    private var arcRadius: Float = 0f

    /** 底部日出日落起点 水位线 */
    private var horizonY: Float = 0f

    /**
     * Shared by drawSun and drawMoon, which reset it, scale to sunSize, optionally rotate, and
     * then translate so the bitmap centre sits on the arc point.
     */
    internal var matrix: Matrix
    private var sunSize = 0f
    /**
     * Degrees from rotateAnimator (0..360, looping); only drawSun applies it.
     */
    private var sunRotation = 0f
    private var rotateAnimator: ValueAnimator? = null

    /**
     * Rise animation value 0..100. Every drawn sweep is arcProgress * progress / 100, so until
     * startAnimation runs, the view draws as if it were before sunrise. The animator's end and
     * cancel listeners both set it to 100.
     */
    private var progress = 0

    /** 日出 时间 */
    private var sunriseTime = 0L

    /** 日落 时间 */
    private var sunsetTime = 0L

    private var viewHeight: Float = 0f
    private var viewWidth: Float = 0f
    /**
     * Layout unit set to 14 dp in onMeasure; drawTimeLabels uses it for offsets, while the paint
     * draws the text at 13 dp.
     */
    private var textSize: Float = 0f

    /**
     * Decodes on first use, and decodes again after the weak reference has been emptied by garbage
     * collection or by release().
     */
    private fun getMoonBitmap(): Bitmap {
        if (moonBitmapRef == null) {
            moonBitmapRef = WeakReference(
                BitmapFactory.decodeResource(resources,
                    R.mipmap.litte_moon)
            )
        }

        // A present but empty reference falls through to a fresh decode, which is cached again.
        return moonBitmapRef!!.get() ?: BitmapFactory.decodeResource(resources,
            R.mipmap.litte_moon).also { bitmap ->
            moonBitmapRef = WeakReference(
                bitmap
            )
        }
    }

    /**
     * Same caching as getMoonBitmap, for the sun image.
     */
    private fun getSunBitmap(): Bitmap {
        if (sunBitmapRef == null) {
            sunBitmapRef = WeakReference(
                BitmapFactory.decodeResource(resources,
                    R.mipmap.litte_sun)
            )
        }

        return sunBitmapRef!!.get() ?: BitmapFactory.decodeResource(resources,
            R.mipmap.litte_sun).also { bitmap ->
            sunBitmapRef = WeakReference(
                bitmap
            )
        }
    }

    //初始化
    init {
        // Kotlin runs this block before the body of every secondary constructor, so the colours
        // and matrix exist before init(context) runs; the arc and the end dots share one colour.
        this.arcColor = Color.parseColor("#44ffffff")
        //底部线颜色
        this.lineColor = Color.parseColor("#cefdfeff")
        //端点圆点颜色
        this.sunColor = Color.parseColor("#44ffffff")
        this.textColor = Color.parseColor("#e8ffffff")
        this.matrix = Matrix()
    }

    // --- 绘制方法 --- //

    /**
     * 绘制虚线
     */
    private fun drawDashedArc(canvas: Canvas, color: Int) {
        paint.color = color
        paint.strokeWidth = ViewUtils.dpToPx(0.5f).toFloat()
        val dash = ViewUtils.dpToPx(2f).toFloat()
        // Dashes and gaps are each 2 dp with a 1 px phase; the effect is cleared at the end so
        // that later draws are solid.
        val dashPathEffect = DashPathEffect(floatArrayOf(dash, dash, dash, dash), 1f)
        paint.pathEffect = dashPathEffect
        paint.style = Paint.Style.STROKE
        // Bounds are truncated to whole pixels, as are the Int results of toX and toY, so the
        // dashed arc and the filled wedge share the same edges.
        val oval = RectF()
        oval.set(
            textBounds[0].toInt().toFloat(),
            textBounds[1].toInt().toFloat(),
            textBounds[2].toInt().toFloat(),
            textBounds[3].toInt().toFloat()
        )

        // Canvas angles run clockwise from +x, so 180 + offset is the left horizon crossing and
        // the sweep ends at the right crossing, 360 - offset; for example, an offset of 10 draws
        // 160° starting from 190°.
        val start = 180f + arcAngleOffset
        val sweep = 180f - 2 * arcAngleOffset
        canvas.drawArc(oval, start, sweep, false, paint)
        paint.pathEffect = null
    }

    /**
     * 绘制已扫过的圆弧区域
     */
    private fun drawProgressArc(canvas: Canvas, color: Int) {
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.pathEffect = null

        val oval = RectF()
        oval.set(
            textBounds[0].toInt().toFloat(),
            textBounds[1].toInt().toFloat(),
            textBounds[2].toInt().toFloat(),
            textBounds[3].toInt().toFloat()
        )

        val path = Path()
        val start = 180f + arcAngleOffset
        // Measured from the left crossing; with arcProgress 80 and progress 50 the wedge spans
        // 40°.
        val sweep = arcProgress * progress / 100

        path.addArc(oval, start, sweep)
        // The path follows the arc to the current point, drops straight to the horizon, and
        // close() joins it back to the arc start, which lies on the horizon.
        path.lineTo(toX((sweep + arcAngleOffset).toDouble()).toFloat(), horizonY.toInt().toFloat())
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * 绘制 底部水位线;
     */
    private fun drawHorizonLine(canvas: Canvas, color: Int) {
        paint.color = color
        paint.pathEffect = null
        paint.strokeWidth = ViewUtils.dpToPx(0.5f).toFloat()
        canvas.drawLine(0f,
            horizonY.toInt().toFloat(),
            viewWidth,
            horizonY.toInt().toFloat(),
            paint)
    }

    /**
     * 绘制所有内容
     * @param canvas 画布
     */
    private fun drawContent(canvas: Canvas) {

        // Used only to choose the marker and which end dots to show.
        val sweep = arcProgress * progress / 100

        // 绘制虚线/实线圆圈弧度
        drawDashedArc(canvas, arcColor)

        // 绘制转到圆点的弧度
        drawProgressArc(canvas, arcColor)

        // 文字
        drawTimeLabels(canvas, textColor)

        // 线
        drawHorizonLine(canvas, lineColor)

        var showSunStart = true
        var showSunEnd: Boolean

        // Sweep 0 (before sunrise, or while the rise animation is at 0) puts the moon at the left
        // end and hides the left dot. A sweep within 0.5° of the full span 180 - 2 * offset (after
        // sunset) puts the moon at the right end and hides the right dot. Anything in between
        // draws the sun and both dots.
        if (!(sweep > 0 && sweep < 180 - 2 * arcAngleOffset - 0.5f)) {
            showSunEnd = false
            if (sweep <= 0) {
                showSunStart = false
                showSunEnd = true
            }
            drawMoon(canvas)
        } else {
            drawSun(canvas)
            showSunEnd = true
        }

        // 圆圈
        drawEndpoints(canvas, sunColor, showSunStart, showSunEnd)

    }

    /** 月亮 */
    private fun drawMoon(canvas: Canvas) {
        //代替太阳移动的月亮
        val bitmap = getMoonBitmap()
        matrix.reset()
        // Scales width and height separately to a sunSize square, whatever the bitmap's aspect
        // ratio.
        matrix.postScale(sunSize / bitmap.width, sunSize / bitmap.height)

        val sweep = arcProgress * progress / 100

        val sunX = toX((sweep + arcAngleOffset).toDouble()).toFloat()
        val sunY = toY((sweep + arcAngleOffset).toDouble()).toFloat()
        // Translation comes last, so the scaling acts around the bitmap's own origin before the
        // bitmap is placed.
        matrix.postTranslate(sunX - sunSize / 2, sunY - sunSize / 2)

        paint.pathEffect = null
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    /** 太阳*/
    private fun drawSun(canvas: Canvas) {
        val bitmap = getSunBitmap()
        matrix.reset()
        matrix.postScale(sunSize / bitmap.width, sunSize / bitmap.height)
        // The pivot is the centre of the already-scaled square, so the sun spins in place.
        matrix.postRotate(sunRotation, sunSize / 2, sunSize / 2)

        val sweep = arcProgress * progress / 100
        val sunX = toX((sweep + arcAngleOffset).toDouble()).toFloat()
        val sunY = toY((sweep + arcAngleOffset).toDouble()).toFloat()
        matrix.postTranslate(sunX - sunSize / 2, sunY - sunSize / 2)

        paint.pathEffect = null
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    /** 绘制两个端点实心点 */
    private fun drawEndpoints(
        canvas: Canvas,
        color: Int,
        showSunStart: Boolean,
        showSunEnd: Boolean
    ) {
        // The dot radius scales with the arc (radius / 35) but never drops below minRadius (5 dp);
        // for example, a 140 px arc gives 4 px, so minRadius is used.
        val r = max(arcRadius / 35, minRadius)
        paint.color = color
        paint.pathEffect = null
        if (showSunStart) {
            // toX(360 - offset) has the same cosine as toX(offset), so this is the left (sunrise)
            // crossing, while toX(180 + offset) below is the right one.
            canvas.drawCircle(toX((360 - arcAngleOffset).toDouble()).toFloat(), horizonY, r, paint)
        }
        if (showSunEnd) {
            canvas.drawCircle(toX((180 + arcAngleOffset).toDouble()).toFloat(), horizonY, r, paint)
        }
    }

    /** 绘制左右两侧“日出/日落”文字 */
    private fun drawTimeLabels(canvas: Canvas, color: Int) {
        paint.color = color
        paint.textSize = ViewUtils.dpToPx(13f).toFloat()
        paint.pathEffect = null
        // 左
        val lx = (textBounds[0] - textSize * (sunriseText.length * 0.1)).toFloat()
        // The baseline sits below the horizon by half a sun plus 0.6 textSize, clear of the end
        // markers.
        val ly = horizonY + sunSize / 2 + textSize * 0.6f
        canvas.drawText(sunriseText, lx, ly.toFloat(), paint)
        // 右
        val rx = (textBounds[2] - textSize * (sunsetText.length * 0.4)).toFloat()
        val ry = horizonY + sunSize / 2 + textSize * 0.6f
        canvas.drawText(sunsetText, rx, ry.toFloat(), paint)
    }

    /** 计算当前时间应对应的圆弧角度（半圆 180°） */
    private fun computeArcAngle(start: Long, end: Long, current: Long): Float {
        // With offset 10, sunrise at 06:00, sunset at 18:00 and the time now 12:00, the result is
        // 0.5 * 160 = 80°. The current arcAngleOffset is used, so a call made before the first
        // measure works with offset 0 until onMeasure recomputes.
        return when {
            current <= start -> 0f // 未到 → 0°
            current >= end -> 180f - 2 * arcAngleOffset // 已过 → 终点角度
            start + 1 <= current && current < end -> {
                val length = end - start
                if (length <= 0) {
                    0f
                } else {
                    (current - start).toFloat() / length.toFloat() * (180 - 2 * arcAngleOffset)
                }
            }

            else -> {
                0f
            }
        }
    }

    /**
     * 将极坐标（角度，基于半圆）转为屏幕坐标（Y 轴向下以適配 Canvas）
     * - 0° 在左端，180° 在右端
     */
    private fun toX(angleDegree: Double): Int {
        // Angle θ here equals canvas angle 180 + θ: 0 is the left end of the diameter, 90 the top
        // and 180 the right end; θ = 90 gives x = left + r, the centre column.
        val angleRadian = Math.toRadians(angleDegree)
        return (textBounds[0] + arcRadius * (1 - cos(angleRadian))).toInt()
    }

    /**
     * θ = arcAngleOffset returns horizonY (see onMeasure), and θ = 90 returns the arc top,
     * textBounds[1].
     */
    private fun toY(angleDegree: Double): Int {
        val angleRadian = Math.toRadians(angleDegree)
        return (textBounds[1] + arcRadius * (1 - sin(angleRadian))).toInt()
    }

    /**
     * Called by every constructor after the init block.
     */
    private fun init(context: Context) {
        minRadius = ViewUtils.dpToPx(5f).toFloat()
        //绘制画笔
        initPaint()
        // 使用软件绘制图层
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        // 初始化动画
        this.riseAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                progress = animator.animatedValue as Int
                postInvalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    progress = 100
                    invalidate()
                }

                override fun onAnimationEnd(animation: Animator) {
                    progress = 100
                    invalidate()
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    /**
     * 根据日出、日落 并转化坐标点;
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textSize = ViewUtils.dpToPx(14f).toFloat()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        //宽
        viewWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec).toFloat()
            MeasureSpec.AT_MOST -> ViewUtils.dpToPx(300f).toFloat()
            else -> viewWidth
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //高
        viewHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec).toFloat()
            // A scrolling parent leaves the height unspecified; it gets the same height as AT_MOST.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> textSize * 1.2f + ViewUtils.dpToPx(150f)
                .toFloat()

            else -> viewHeight
        }
        sunSize = ViewUtils.dpToPx(24.57f).toFloat()

        // The width sets the radius only when it exceeds 1.8 times the height above the labels.
        // For example, with width 300, height 200 and textSize 14: 300 > 183.2 * 1.8 = 329.8
        // fails, so radius = 160 - 16.8 = 143.2, and horizonY below becomes 163.2.
        arcRadius = if (viewWidth > (viewHeight - textSize * 1.2f) * 1.8f) {
            (viewWidth * 0.4f)
        } else {
            ((viewHeight * 0.8f) - textSize * 1.2f)
        }

        //底边 起点 y
        horizonY = (viewHeight * 0.9f - textSize * 1.2f)
        textBounds[0] = viewWidth / 2 - arcRadius
        // The top is offset by half a sun so the marker at the apex is not clipped.
        textBounds[1] = sunSize / 2
        textBounds[2] = viewWidth / 2 + arcRadius
        textBounds[3] = sunSize / 2 + arcRadius * 2

        // This equals the circle-centre y minus horizonY. Continuing the example with sunSize 24:
        // 12 + 143.2 - 163.2 = -8, so asin gives about -3.2° and the arc spans about 186.4°,
        // dipping below the centre line. asin needs |offsetY| <= arcRadius.
        val offsetY = textBounds[1] + (arcRadius - horizonY)
        val correctionOffsetAngle = asin(offsetY / arcRadius)
        // 计算底边以下圆弧偏移角度
        arcAngleOffset = Math.toDegrees(correctionOffsetAngle.toDouble()).toFloat()

        val now = System.currentTimeMillis()
        // Recomputed from the clock on every measure, so a new layout moves the marker to the
        // current time.
        arcProgress = computeArcAngle(sunriseTime, sunsetTime, now)
        // The view takes the size it draws in.
        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
    }

    // --- 初始化 --- //

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // A single paint carries this font, and every draw method resets the colour and other
        // properties it needs.
        paint.typeface = ResourcesCompat.getFont(context, R.font.helvetical_light)
    }

    /** 设置 日出、日落 文本;
     * @param sunrise 日出 时间;
     * @param sunset 日落 时间;
     */
    fun setTimesFormatted(
        @FilterMode mode: Int,
        sunrise: Long,
        sunset: Long,
        timeZone: TimeZone,
    ) {
        // Mode 0 gives 12-hour text with an AM/PM marker; any other mode gives 24-hour text. Only
        // the labels change; the times and arcProgress stay as they were.
        val pattern = if (mode == 0) "h:mm a" else "HH:mm"
        sunriseText = DateFormatUtils.formatWithPattern(sunrise, pattern, timeZone)
        sunsetText = DateFormatUtils.formatWithPattern(sunset, pattern, timeZone)
        invalidate()
    }

    /**
     * Recycles both bitmaps and empties their references, so a later draw decodes fresh ones. Each
     * animator is cancelled before its listeners are removed, so the rise animator's cancel
     * listener still sets progress to 100.
     */
    fun release() {
        moonBitmapRef?.get()?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        moonBitmapRef?.clear()
        sunBitmapRef?.get()?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        sunBitmapRef?.clear()
        cancelAnimation()
        riseAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
        }
        cancelRotation()
        rotateAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    /**
     * 设置日出与日落时间，并计算进度
     *
     * @param sunrise 日出时间（epoch毫秒）
     * @param sunset 日落时间（epoch毫秒）
     */
    fun setSunTimes(
        @FilterMode mode: Int,
        sunrise: Long,
        sunset: Long,
        timeZone: TimeZone,
    ) {
        val pattern = if (mode == 0) "h:mm a" else "HH:mm"
        sunriseText = DateFormatUtils.formatWithPattern(sunrise, pattern, timeZone)
        sunsetText = DateFormatUtils.formatWithPattern(sunset, pattern, timeZone)
        // Kept so that later onMeasure passes can recompute arcProgress.
        sunriseTime = sunrise
        sunsetTime = sunset

        val now = System.currentTimeMillis()
        arcProgress = computeArcAngle(sunrise, sunset, now)
        invalidate()
    }

    /**
     * 启动绘制动画(初次出现，逐渐出现)
     */
    fun startAnimation() {
        // Starts only when idle; after it finishes it can be started again and replays from 0.
        riseAnimator?.let {
            if (!it.isStarted && !it.isRunning) {
                it.start()
            }
        }
    }

    /**
     * 启动 太阳 旋转
     */
    fun startRotation() {
        cancelRotation()
        // Rotates only while the sun is shown, with a 1° margin at the end (drawContent uses
        // 0.5°), judged from arcProgress rather than the animated sweep.
        if (arcProgress > 0 && arcProgress < 180 - 2 * arcAngleOffset - 1) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 2500L
                repeatCount = ValueAnimator.INFINITE // 无限循环
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                startDelay = 300L
                addUpdateListener { animation ->
                    sunRotation = animation.animatedValue as Float
                    // While the rise animator runs, it already invalidates every frame, so here
                    // only the angle is stored.
                    if (riseAnimator?.isRunning == true) {
                        return@addUpdateListener
                    }
                    postInvalidate()
                }
                start()
            }
        }
    }

    fun cancelAnimation() {
        riseAnimator?.cancel()
    }

    /**
     * Listeners are removed before cancel, so no update fires afterwards; the next startRotation
     * replaces the animator.
     */
    fun cancelRotation() {
        rotateAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }
}
