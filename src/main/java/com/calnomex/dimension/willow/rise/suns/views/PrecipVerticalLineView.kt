/*
 * Draws a vertical rounded bar over a dark grey track. The bar's height is a fraction of the view
 * height, and its fill is a top-to-bottom gradient whose number of colours grows with that
 * fraction. setPercentProgressValue rebuilds the colour list and, once the view has a size, reruns
 * onSizeChanged itself to rebuild both rectangles and the shader. onDraw paints the track and then
 * the bar on top. Until a value is set, the bar has zero height and no shader.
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

class PrecipVerticalLineView : View {
    private var barPaint: Paint? = null
    private var trackPaint: Paint? = null
    private var highlightPaint: Paint? = null
    private var percentProgress = 0f
    /**
     * Filled only by setPercentProgressValue, and every call clears it before adding colours.
     */
    private val levelColors: MutableList<Int> = ArrayList()
    private var gradient: LinearGradient? = null
    private var minSize = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var barRect: RectF? = null
    private var trackRect: RectF? = null

    // 线条宽度，单位：px
    private var inset = 0
    private var centerX = 0f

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
        inset = ViewUtils.dpToPxInt(1)
        barPaint = Paint()
        trackPaint = Paint()
        highlightPaint = Paint().apply { color = Color.WHITE }
        trackPaint?.color = Color.DKGRAY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackRect?.let {
            // Both shapes use half the width as corner radius, and the integer division means a
            // 25px width gives 12.
            canvas.drawRoundRect(it, centerX, centerX, trackPaint!!)
        }
        barRect?.let {
            canvas.drawRoundRect(it, centerX, centerX, barPaint!!)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        minSize = if (w > h) h else w
        viewWidth = w
        viewHeight = h

        // trackRect 上边从 inset 开始，右边到宽度-inset-8 结束
        trackRect = RectF(
            8f ,
            inset.toFloat() ,
            (width - inset).toFloat() - 8,
            height .toFloat()
        )
        // The bar starts at the top and grows downward to height × percentProgress, so 0.5 on a
        // 400px view ends at y 200. It is wider than the track, which is inset 8px on each side.
        barRect = RectF(0f , 0f , (width - inset).toFloat(),  height * percentProgress)

        // LinearGradient needs at least two colours, so no gradient is built until
        // setPercentProgressValue has supplied them.
        gradient = if (levelColors.size < 2) null else LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            levelColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        // The gradient spans the full view height rather than the bar, so a short bar shows only
        // the top colours. At 0.5 three colours sit at 0, 200 and 400px of a 400px view, and the
        // bar shows level 1 fading to level 2.
        barPaint?.shader = gradient

        // 半宽，用作圆角半径
        centerX = (width / 2).toFloat()
    }

    /**
     * For example, 0.6 appends levels 1 to 4. The bar and gradient are rebuilt at once when the
     * view already has its size.
     */
    fun setPercentProgressValue(value: Float) {
        percentProgress = value
        // Clearing first stops repeated calls from accumulating colours.
        levelColors.clear()
        levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_1).defaultColor)
        levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_2).defaultColor)
        // The thresholds are strict, so exactly 0.3 keeps just the two base colours and only
        // values above 0.9 reach all six.
        if (percentProgress > 0.3)
            levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_3).defaultColor)
        if (percentProgress > 0.5)
            levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_4).defaultColor)
        if (percentProgress > 0.7)
            levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_5).defaultColor)
        if (percentProgress > 0.9)
            levelColors.add(AppCompatResources.getColorStateList(context, R.color.color_temp_level_6).defaultColor)

        // Passing the current size as both new and old rebuilds the bar and shader. Before the
        // first layout this step is skipped, and the framework's own onSizeChanged later uses the
        // stored colours and progress.
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }
}
