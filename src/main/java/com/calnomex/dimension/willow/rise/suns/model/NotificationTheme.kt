/*
 * Holds three integer values for a notification theme and carries them in a Parcel, written and
 * read in the order id, preview, stylename. The companion object also defines six type codes, 0
 * through 5, next to the CREATOR that the framework uses to rebuild instances.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationTheme(val id: Int, val preview: Int, val stylename: Int) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeInt(id)
            this.writeInt(preview)
            this.writeInt(stylename)
        }
    }

    companion object {
        /**
         * Nothing in this class reads these codes, so none of the fields is checked against them.
         */
        const val TYPE_NORMAL: Int = 0
        const val TYPE_BLACK: Int = 1
        const val TYPE_CHART: Int = 2
        const val TYPE_COLORFUL: Int = 3
        const val TYPE_BLACK_HOURLY: Int = 4
        const val TYPE_WHITE: Int = 5

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTheme> = object : Parcelable.Creator<NotificationTheme> {
            override fun createFromParcel(source: Parcel): NotificationTheme = NotificationTheme(source)
            override fun newArray(size: Int): Array<NotificationTheme?> = arrayOfNulls(size)
        }
    }
}
