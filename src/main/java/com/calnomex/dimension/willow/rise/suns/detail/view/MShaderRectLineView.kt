/*
 * Fills a vertical bar from the bottom up to a percentage of the view's height, shaded with a
 * four-stop gradient picked by type. Setting progressValue or type recomputes the rectangle and
 * shader. Both helpers return early until onSizeChanged stores a nonzero size, and onSizeChanged
 * then runs them. Zero progress shows a flat translucent strip instead of the gradient.
 */
package com.calnomex.dimension.willow.rise.suns.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import live.weather.vitality.local.channel.forecast.R

class MShaderRectLineView : View {
    lateinit var paint: Paint
    var rect: RectF? = null
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    @Keep
    var progressValue: Float = 0f
        set(value) {
            if (value != field) {
                field = value
                updateRect()
                updateGradient()
            }
        }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColorStateList(context, resId)!!.defaultColor
    }

    /**
     * Chooses the palette in updateGradient: ice, rain and snow have their own colors, and any
     * other value, null included, uses the mix colors.
     */
    var type: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateGradient()
            }
        }

    constructor(context: Context?) : super(context!!) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    fun updateRect() {
        if (viewWidth <= 0f || viewHeight <= 0f) return
        // Zero progress still draws a strip over the bottom tenth of the view. For a 200 px tall
        // view, it spans from 180 to 200.
        if (progressValue == 0f) {
            paint.shader = null
            paint.color = getColor(R.color.transparent_30p)
            rect = RectF(
                0f,
                viewHeight * 0.9f,
                viewWidth.toFloat(),
                viewHeight.toFloat()
            )
            return
        }

        // The top edge rises as progress grows. With a 200 px height and progress 40, the top is
        // 200 * (1 - 0.4) = 120, so the bar is 80 px tall.
        rect = RectF(
            0f,
            viewHeight * (1 - precentProgress),
            viewWidth.toFloat(),
            viewHeight.toFloat()
        )
    }

    fun updateGradient() {
        if (viewWidth <= 0 || viewHeight <= 0)
            return
        if (progressValue == 0f) {
            paint.color = getColor(R.color.transparent_30p)
            paint.shader = null
            return
        }
        val positions = (arrayOf(0f, 0.33f, 0.67f, 1f)).toFloatArray()

        var colors = when (type) {
            "ice" -> (arrayOf(
                getColor(R.color.color_ice_m1),
                getColor(R.color.color_ice_m2),
                getColor(R.color.color_ice_m3),
                getColor(R.color.color_ice_m4)
            )).toIntArray()

            "rain" -> (arrayOf(
                getColor(R.color.color_rain_m1),
                getColor(R.color.color_rain_m2),
                getColor(R.color.color_rain_m3),
                getColor(R.color.color_rain_m4)
            )).toIntArray()

            "snow" -> (arrayOf(
                getColor(R.color.color_snow_m1),
                getColor(R.color.color_snow_m2),
                getColor(R.color.color_snow_m3),
                getColor(R.color.color_snow_m4)
            )).toIntArray()

            else -> (arrayOf(
                getColor(R.color.color_mix_m1),
                getColor(R.color.color_mix_m2),
                getColor(R.color.color_mix_m3),
                getColor(R.color.color_mix_m4)
            )).toIntArray()

        }
        paint.color = getColor(R.color.white)
        // Runs from the bottom (first color) to the top (last color) over the full view height,
        // not the bar height. A short bar therefore shows only the colors near the first stop.
        val gradient = LinearGradient(
            0f,
            height.toFloat(),
            0f,
            0f,
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }

    val precentProgress: Float
        get() = progressValue / 100.0f


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect?.let {
            canvas.drawRect(it, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h

        // Setters called before layout returned early, so these calls are the first point where
        // the shader and rect exist.
        updateGradient()
        updateRect()
    }
}
