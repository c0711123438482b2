/*
 * Draws a vertical rounded bar made of a dark gray track, a gradient-filled band between two
 * height ratios, and a white dot whose position follows a progress value. onSizeChanged builds
 * every rect, the gradient and the dot position from the size and the stored ratios, colors and
 * progress. onDraw only paints what was cached there. setGradientParams stores new values and
 * reruns onSizeChanged once the view has a size, so the parameters can be set before or after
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

import live.weather.vitality.local.channel.forecast.R

import androidx.appcompat.content.res.AppCompatResources

class TempVerticalLineView : View {

    /**
     * All constructors create the paints. onDraw dereferences bgPaint and
     * fillPaint with !!.
     */
    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    private var fillPaint: Paint? = null
    private var bgPaint: Paint? = null
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private var gradient: LinearGradient? = null
    private var halfWidth = 0f
    private var circleRadius = 0f
    private var circleX = 0f
    private var circleY = 0f
    private var minSide = 0

    private var strokeWidth: Int = 0
    private var dotPaint: Paint? = null

    /**
     * Zero hides the dot in onDraw; 1 puts it at the bottom of its travel.
     */
    private var progress = 0f

    /**
     * Fractions of the view height where the gradient band begins and ends, used until
     * setGradientParams replaces them.
     */
    private var startRatio = 0.1f

    private var endRatio = 0.8f

    var fillRect: RectF? = null
    private var bgRect: RectF? = null


    private fun initPaints() {

        // Used as an inset for the rects and to shrink the dot.
        strokeWidth = ViewUtils.dpToPxInt(1)

        fillPaint = Paint()
        bgPaint = Paint()
        dotPaint = Paint().apply {
            this.color = Color.WHITE
        }
        bgPaint?.color = Color.DKGRAY
    }

    /**
     * 设置渐变参数
     *
     * @param progress   当前进度
     * @param startRatio 渐变开始的高度比例
     * @param endRatio   渐变结束的高度比例
     * @param _colors    渐变颜色列表
     */
    fun setGradientParams(progress: Float, startRatio: Float, endRatio: Float, _colors: MutableList<Int>) {
        // The ratios and colors are read in onSizeChanged, so a laid-out view recomputes its
        // geometry here with the new values.
        this.startRatio = startRatio
        this.endRatio = endRatio
        this.progress = progress
        this.colors = _colors
        if (width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bgRect?.also {
            canvas.drawRoundRect(it, halfWidth, halfWidth, bgPaint!!)
        }
        fillRect?.also {
            canvas.drawRoundRect(it, halfWidth, halfWidth, fillPaint!!)
        }

        // At zero progress the track and the band are still drawn and only the dot is skipped.
        if (progress == 0f) {
            return
        }

        dotPaint?.also {
            canvas.drawCircle(circleX, circleY, circleRadius, it)
        }


    }

    /**
     * setGradientParams stores the caller's own list here, so default colors added in
     * onSizeChanged also change that list.
     */
    var colors: MutableList<Int> = mutableListOf()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        minSide = if (w > h) h else w
        viewWidth = w
        viewHeight = h

        // The track starts strokeWidth below the top and is inset by 8 px on the left and by 8 px
        // plus strokeWidth on the right.
        bgRect = RectF(8f, strokeWidth.toFloat(), (width - strokeWidth).toFloat() - 8, height.toFloat())
        // Example: height 200, startRatio 0.1, endRatio 0.8 and strokeWidth 2 give a band from y
        // 22 to y 160.
        fillRect = RectF(0f, height * startRatio + strokeWidth, (width - strokeWidth).toFloat(), height * endRatio)

        // The gradient runs from y = width down to the bottom. With width 20 and height 200,
        // everything above y 20 takes the first color through CLAMP.
        val startHeight = width.toFloat()
        val endHeight = height.toFloat()

        //先判断是否设置了颜色渐变，如果没有设置，则设置为默认的渐变
        if (colors.size < 2) {
            colors.clear()
            colors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_1).defaultColor)
            colors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_2).defaultColor)
        }
        gradient = LinearGradient(
            0f,startHeight,
            0f,endHeight, colors.toIntArray(), null,
            Shader.TileMode.CLAMP
        )

        fillPaint?.shader = gradient

        // A corner radius of half the width makes both ends of the rects fully round.
        halfWidth = (width / 2).toFloat()

        // strokeWidth / 2 is integer division, so a 1 px stroke takes nothing off the radius or
        // the centre x.
        circleRadius = (width / 2).toFloat() - strokeWidth / 2
        circleX = viewWidth.toFloat() / 2 - strokeWidth / 2
        // progress 0 puts the dot centre half a width down, and 1 moves it down by height - minSide,
        // so in a tall bar it ends half a width above the bottom.
        circleY = width / 2f + ((viewHeight - minSide) * progress)


    }
}
