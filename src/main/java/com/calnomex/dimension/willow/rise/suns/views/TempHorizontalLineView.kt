/*
 * Draws a horizontal range bar: a dark grey rounded track, a gradient-filled rounded bar covering
 * startRatio..endRatio of the width, and a white circle marking progress when progress is
 * non-zero. onSizeChanged derives the rectangles, the shader, the radii and the thumb position
 * from the size and the last setData values, and onDraw only paints them. setData stores new
 * values and reruns onSizeChanged once the view has a width, so data may arrive before or after
 * layout.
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
import app.core.ViewUtils
import java.util.ArrayList
import kotlin.math.min
import live.weather.vitality.local.channel.forecast.R
import androidx.appcompat.content.res.AppCompatResources

class TempHorizontalLineView : View {

    // 圆角矩形背景矩形
    private var backgroundRect: RectF? = null

    // 高度
    private var viewHeight = 0

    // 宽度
    private var viewWidth = 0
    private var cornerRadius = 0f

    private var circleRadius = 0f
    private var circleX = 0f
    private var gradientShader: LinearGradient? = null
    private var gradientPaint: Paint? = null
    private var backgroundPaint: Paint? = null
    private var thumbPaint: Paint? = null
    private var outlinePaint: Paint? = null
    private var barRect: RectF? = null
    private var margin = 0
    /**
     * setData keeps the caller's list by reference; if it has fewer than two entries,
     * onSizeChanged clears it and refills it with two default level colours in place.
     */
    private var colors: MutableList<Int> = ArrayList<Int>()

    // 进度条起点、终点比例
    private var startRatio: Float = 0.1f
    private var endRatio: Float = 0.8f
    /**
     * Fraction of the thumb travel; exactly 0 hides the thumb.
     */
    private var progress: Float = 0.0f

    private var unusedOffset: Float = 0f
    /**
     * min(w, h), subtracted from the width to give the thumb travel.
     */
    private var radius: Int = 0

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private fun initPaints() {
        margin = ViewUtils.dpToPxInt(1)
        gradientPaint = Paint()
        backgroundPaint = Paint()
        thumbPaint = Paint().apply {
            setColor(Color.WHITE)
        }
        outlinePaint = Paint().apply {
            setColor(Color.WHITE)
        }
        backgroundPaint?.setColor(Color.DKGRAY)
    }

    fun setData(progress: Float, startRatio: Float, endRatio: Float, colors: MutableList<Int>) {
        this.startRatio = startRatio
        this.endRatio = endRatio
        this.progress = progress
        this.colors = colors

        // Before the first layout the width is 0 and onSizeChanged will run later anyway; after
        // layout it is called with the unchanged size to rebuild the geometry.
        if (width > 0) {
            onSizeChanged(width, height, width, height)
        }
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制圆角矩形背景
        backgroundRect?.let {
            // The track is drawn first and the bar on top, both with the half-height corner
            // radius.
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, backgroundPaint!!)
        }

        barRect?.let {
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, gradientPaint!!)
        }

        // Both circles are centred at half the height: the outer one at radius h / 2, the inner
        // one smaller by margin (1 dp).
        if (progress != 0f) {
            outlinePaint?.let {
                canvas.drawCircle(circleX, cornerRadius, cornerRadius, it)
            }
            thumbPaint?.let {
                canvas.drawCircle(circleX, cornerRadius, circleRadius, it)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        radius = min(w, h)

        viewWidth = w
        viewHeight = h
        // The track is inset margin + 8 px at the top, 8 px at the bottom and margin on the right,
        // so it is thinner than the bar, which uses margin only.
        backgroundRect = RectF(
            0f,
            margin + 8f,
            (width - margin).toFloat(),
            height - 8f
        )
        // The bar spans startRatio..endRatio of the width, computed on size change and again when
        // setData is called after layout.
        barRect = RectF(
            0 + viewWidth * startRatio,
            margin.toFloat(),
            viewWidth * endRatio,
            (viewHeight - margin).toFloat()
        )

        if (colors.size < 2) {
            colors.clear()
            colors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_1).defaultColor)
            colors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_2).defaultColor)
        }
        // The gradient spans the whole width, not just the bar, so the bar shows the slice of
        // colours between its ratios. With null positions the colours are evenly spaced, and CLAMP
        // holds the end colours.
        gradientShader = LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            0f,
            colors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )



        gradientPaint?.setShader(gradientShader)

        // Integer division, so an odd height such as 21 gives a radius of 10.
        cornerRadius = (viewHeight / 2).toFloat()
        circleRadius = (viewHeight / 2 - margin).toFloat()
        // The thumb centre starts half a height in from the left and moves across width minus
        // min(w, h) as progress goes 0..1. For example, with w = 300, h = 20 and progress 0.5, the
        // centre is at 10 + 0.5 * 280 = 150.
        circleX = (viewHeight / 2f + progress * (viewWidth - radius))
    }
}
