package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text view that always reports focus, so a name too long for its space keeps
 * scrolling as a marquee even while another view holds the focus.
 */
class ForceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /**
     * A marquee scrolls only while its view counts as focused or selected.
     */
    override fun isFocused(): Boolean = true
}
