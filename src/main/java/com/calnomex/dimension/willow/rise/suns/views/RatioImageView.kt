/*
 * An image view whose height is forced to its measured width divided by aspectRatio, which is read
 * from the first attribute of its styleable and defaults to 1, a square.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import live.weather.vitality.local.channel.forecast.R
import kotlin.jvm.JvmOverloads

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var aspectRatio: Float = DEFAULT_ASPECT_RATIO
        set(value) {
            field = value
            // invalidate redraws the view but does not request a new measure.
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        aspectRatio = typedArray.getFloat(0, DEFAULT_ASPECT_RATIO)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a 300px width with ratio 1.5 gives 200px. Only the width size is used,
        // whatever its mode, and the height spec is always EXACTLY.
        val height = (width / aspectRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 1.0f
    }
}
