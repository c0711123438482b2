/*
 * Holds three integer values for a background theme and lets Android pass them between components
 * inside a Parcel. The secondary constructor reads the three ints back in the same order that
 * writeToParcel writes them, and the framework rebuilds objects through CREATOR, which calls that
 * constructor.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable

data class BGTheme(val id: Int, val preview: Int, val stylename: Int) : Parcelable {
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
        @JvmField
        val CREATOR: Parcelable.Creator<BGTheme> = object : Parcelable.Creator<BGTheme> {
            override fun createFromParcel(source: Parcel): BGTheme = BGTheme(source)
            override fun newArray(size: Int): Array<BGTheme?> = arrayOfNulls(size)
        }
    }
}
