/*
 * Text view that switches on text underlining when it is constructed.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        applyUnderline()
    }

    private fun applyUnderline() {
        // Any exception leaves the text without the underline. An OutOfMemoryError is swallowed
        // after asking for a garbage collection.
        try {
            paint.isAntiAlias = true
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }
}
