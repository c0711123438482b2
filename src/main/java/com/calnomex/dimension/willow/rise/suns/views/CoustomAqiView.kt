/*
 * Draws a horizontal pill-shaped track with a left-to-right gradient through six level colours,
 * plus a white circular indicator that slides along it. The colours are read once at construction.
 * onSizeChanged builds the track rectangle, gradient shader and radii from the measured size, and
 * setPercentProgressValue then only moves the indicator and redraws. onDraw paints the track first
 * and the two circles over it, so the indicator always sits on top. A progress value set before
 * the first layout is stored and applied when onSizeChanged runs.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import live.weather.vitality.local.channel.forecast.R
import app.core.ViewUtils
import androidx.appcompat.content.res.AppCompatResources

class CoustomAqiView : View {
    private var trackPaint: Paint? = null
    private var haloPaint: Paint? = null
    private var dotPaint: Paint? = null
    /**
     * Fraction of the track the indicator has travelled: 0 puts it at the left end and 1 at the
     * right end, and nothing clamps values outside that range.
     */
    private var percentProgress = 0f
    /**
     * Centre x of both circles, derived from percentProgress and the view size in both
     * onSizeChanged and setPercentProgressValue.
     */
    private var indicatorX = 0f
    private val levelColors: IntArray
    private var gradient: LinearGradient? = null
    private var minSize = 0
    private var viewHeight = 0
    private var viewWidth = 0
    private var trackRect: RectF? = null
    private var halfHeight = 0f
    private var innerRadius = 0f

    // 线条宽度，单位：px
    private var inset = 0

    constructor(context: Context?) : super(context) {
        // Every constructor resolves the same six colours in the same order against the view's
        // context, and that order is the left-to-right order of the gradient.
        levelColors = intArrayOf(
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_1).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_2).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_3).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_4).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_5).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_6).defaultColor
        )
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        levelColors = intArrayOf(
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_1).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_2).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_3).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_4).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_5).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_6).defaultColor
        )
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        levelColors = intArrayOf(
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_1).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_2).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_3).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_4).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_5).defaultColor,
            AppCompatResources.getColorStateList(getContext(), R.color.color_new_level_6).defaultColor
        )
        initPaints()
    }

    private fun initPaints() {
        // inset is the gap kept above and below the track and also the difference between the
        // outer and inner circle radii.
        inset = ViewUtils.dpToPxInt(1)
        trackPaint = Paint()
        dotPaint = Paint().apply { color = Color.WHITE }
        haloPaint = Paint().apply { color = Color.WHITE }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackRect?.let {
            // A corner radius of half the view height makes both ends of the track semicircles.
            canvas.drawRoundRect(it, halfHeight, halfHeight, trackPaint!!)
        }

        haloPaint?.let {
            // The outer circle's radius of halfHeight fills the full view height, and the dot
            // drawn next shares its centre with the smaller innerRadius.
            canvas.drawCircle(indicatorX, halfHeight, halfHeight, it)
        }

        dotPaint?.let {
            canvas.drawCircle(indicatorX, halfHeight, innerRadius, it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        minSize = if (w > h) h else w
        viewWidth = w
        viewHeight = h

        // trackRect 上边从 inset 开始，下边到高度-inset 结束
        trackRect = RectF(
            0f,
            inset.toFloat(),
            width.toFloat(),
            (height - inset).toFloat()
        )
        // With null positions the six colours are spaced evenly across the full width, and CLAMP
        // extends the end colours beyond it.
        gradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            levelColors,
            null,
            Shader.TileMode.CLAMP
        )
        // trackRect and this shader are set in the same pass, so the track is never drawn without
        // its gradient.
        trackPaint?.shader = gradient

        // 初始化半高，用于居中和外圆半径
        halfHeight = (height / 2).toFloat()
        // 内圆半径 = 高度的一半 - 边框宽度
        innerRadius = (height / 2 - inset).toFloat()

        // 指示器位置：从半高开始，加上按比例的偏移量
        indicatorX = halfHeight + (viewWidth - minSize) * percentProgress
    }

    /**
     * Stores the value, recalculates indicatorX and redraws.
     */
    fun setPercentProgressValue(value: Float) {
        percentProgress = value
        // Example: width 300 and height 20 give halfHeight 10 and minSize 20, so 0 puts the centre
        // at 10, 0.5 at 10 + 280 × 0.5 = 150 and 1 at 290, which keeps the whole circle inside the
        // view.
        indicatorX = halfHeight + (viewWidth - minSize) * percentProgress
        // invalidate only redraws, because the view's size does not depend on the progress.
        invalidate()
    }
}
