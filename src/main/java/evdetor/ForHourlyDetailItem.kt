/*
 * Holds one hourly detail row: an icon resource, title, value and optional unit.
 */
package evdetor

import androidx.annotation.DrawableRes

data class HourlyDetailItem (
    @DrawableRes val drawableId: Int,
    val title: String,
    val value: String,
    val unit: String? = null
)
