/*
 * Holds three integer values for an icon theme and carries them in a Parcel. Reading in the
 * secondary constructor must follow the same order of id, preview and stylename as writeToParcel,
 * because Parcel fields are read back by position and not by name.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable

data class IconTheme(val id: Int, val preview: Int, val stylename: Int) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Changing the order or number of writes here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeInt(id)
            this.writeInt(preview)
            this.writeInt(stylename)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconTheme> = object : Parcelable.Creator<IconTheme> {
            override fun createFromParcel(source: Parcel): IconTheme = IconTheme(source)
            override fun newArray(size: Int): Array<IconTheme?> = arrayOfNulls(size)
        }
    }
}
