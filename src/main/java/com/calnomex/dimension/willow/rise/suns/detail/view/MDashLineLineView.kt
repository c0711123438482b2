/*
 * Draws a single 1 dp dashed line, along the top edge when the view is wider than tall and down
 * the left edge otherwise. initPaint runs once from init and prepares the paint, path and dash
 * effect. onDraw adds the segment to the path and strokes it.
 */
package com.calnomex.dimension.willow.rise.suns.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

class MDashLineLineView @JvmOverloads constructor(
    val ct: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : View(ct, attrs, defStyleAttr) {
    val lineColor = 0x99000001.toInt()
    var paint: Paint? = null
    var path: Path? = null
    var pathEffect: PathEffect? = null

    init {
        initPaint()
    }

    fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        paint!!.color = lineColor
        paint!!.strokeWidth = dpToPixels(ct, 1f).toFloat()
        path = Path()
        // Intervals alternate on and off lengths in pixels: 8 drawn, 9 skipped, starting at phase
        // 0.
        pathEffect = DashPathEffect(floatArrayOf(8f, 9f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path!!.moveTo(0f, 0f)
        if (width > height) {
            path!!.lineTo(width.toFloat(), 0f)
        } else
            path!!.lineTo(0f, height.toFloat())
        paint!!.pathEffect = pathEffect
        canvas.drawPath(path!!, paint!!);
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    companion object {
        fun dpToPixels(context: Context, dp: Float): Int {
            // Rounds to the nearest pixel: at density 2.75, 1 dp gives 2.75 + 0.5 = 3.25,
            // truncated to 3 px.
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }
    }
}
