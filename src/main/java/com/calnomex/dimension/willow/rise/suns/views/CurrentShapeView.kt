/*
 * Fills and outlines a rectangle the size of the view, with a semicircular notch of radius 70dp
 * cut into the middle of its top edge. onSizeChanged rebuilds the path from the new width and
 * height. onDraw paints it with a translucent fill and then a thin translucent stroke, and nothing
 * is drawn until the first size is known.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads
import live.weather.vitality.local.channel.forecast.R
import app.core.ViewUtils
import androidx.appcompat.content.res.AppCompatResources

class CurrentShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shapePath: Path? = null

    init {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        // 填充色：40% 透明黑
        fillPaint.apply {
            style = Paint.Style.FILL
            color = AppCompatResources.getColorStateList(context, R.color.transparent_black_40).defaultColor
        }
        // 描边色：30% 透明，线宽 0.5dp
        strokePaint.apply {
            style = Paint.Style.STROKE
            color = AppCompatResources.getColorStateList(context, R.color.transparent_30p).defaultColor
            strokeWidth = ViewUtils.dpToPx(0.5f).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shapePath?.let {
            // 先填充
            canvas.drawPath(it, fillPaint)
            // 再描边
            canvas.drawPath(it, strokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val r = ViewUtils.dpToPxInt(70)
        val openPath = Path().apply {
            moveTo(0f, 0f)
            lineTo(w / 2 - r.toFloat(), 0f)
            // A start of 180 with a sweep of -180 runs from the left point through the bottom of a
            // circle centred on (w/2, 0), so the arc dips into the view. For example, r 200px on a
            // 1000px width gives a notch from x 300 to 700 that reaches y 200. addArc opens a new
            // contour, so the first line only strokes the top-left edge, while the fill of the
            // second contour closes back to the arc start implicitly.
            addArc(
                RectF(
                    (w / 2 - r).toFloat(), (-r).toFloat(),
                    (w / 2 + r).toFloat(), r.toFloat()
                ),
                180f, -180f
            )
            lineTo(w / 2 + r.toFloat(), 0f)
            lineTo(w.toFloat(), 0f)
            lineTo(w.toFloat(), h.toFloat())
            lineTo(0f, h.toFloat())
            lineTo(0f, 0f)
        }
        shapePath = openPath
    }
}
