/*
 * Measures and places the visible buttons in a fixed three-column grid. onMeasure fixes each
 * child's width to one cell and sums the row heights, and onLayout repeats the same split to
 * position the children.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

/**
 * RadioGroup that lays its buttons out in a grid of [columnCount] equal columns, filled row by
 * row, instead of one line (three columns). Checking still works as in RadioGroup: one button of the group at a
 * time.
 */
class ForGridRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * Shared by onMeasure and onLayout, which must split the width the same way for children to
     * land where they were measured.
     */
    private val columnCount = 3

    /**
     * GONE children take no cell, so the next visible child moves into the gap; INVISIBLE ones
     * still hold their cell.
     */
    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 330 with 15 padding on each side gives 300 / 3 = 100 per cell;
        // the remainder of an uneven division stays unused at the right.
        val cellWidth = ((width - paddingLeft - paddingRight) / columnCount).coerceAtLeast(0)
        val children = visibleChildren()
        var height = paddingTop + paddingBottom
        // Seven visible buttons give rows of 3, 3 and 1, and each row is as tall as its tallest
        // child; margins are not counted.
        children.chunked(columnCount).forEach { row ->
            var rowHeight = 0
            row.forEach { child ->
                child.measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height)
                )
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            height += rowHeight
        }
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Same cell width as in onMeasure, so each child's measured width, fixed there with
        // EXACTLY, fills its cell.
        val cellWidth = (r - l - paddingLeft - paddingRight) / columnCount
        var top = paddingTop
        visibleChildren().chunked(columnCount).forEach { row ->
            var rowHeight = 0
            row.forEachIndexed { column, child ->
                val left = paddingLeft + column * cellWidth
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            top += rowHeight
        }
    }
}
