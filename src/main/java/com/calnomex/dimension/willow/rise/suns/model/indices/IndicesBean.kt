/*
 * Holds one index reading that Gson fills from the JSON keys named in each @SerializedName and
 * that Android can pass between components as a Parcel. Non-null primitives default to zero or
 * false and the two strings default to null, so a reading with missing keys keeps those defaults.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order and with
 * the same types; CREATOR is what Android calls to rebuild an instance from that stream.
 */
package com.calnomex.dimension.willow.rise.suns.model.indices

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

class IndicesBean() : Parcelable {

    @SerializedName("ID")
    var id : Int = 0

    @SerializedName("Ascending")
    var isAscending : Boolean = false

    @SerializedName("EpochDateTime")
    var epochDateTime : Long = 0

    @SerializedName("Value")
    var value : Float = 0F

    @SerializedName("Category")
    var category : String? = null

    @SerializedName("CategoryValue")
    var categoryValue : Int = 0

    @SerializedName("Text")
    var text : String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A Parcel has no boolean slot, so any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        isAscending = parcel.readByte() != 0.toByte()
        epochDateTime = parcel.readLong()
        value = parcel.readFloat()
        // A null category written by writeString comes back as null, not as an empty string.
        category = parcel.readString()
        categoryValue = parcel.readInt()
        text = parcel.readString()
    }

    /**
     * Zero means the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering or retyping any write here without the same change in the Parcel constructor
     * shifts every later field when it is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeByte((if (isAscending) 1 else 0).toByte())
        dest.writeLong(epochDateTime)
        dest.writeFloat(value)
        dest.writeString(category)
        dest.writeInt(categoryValue)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndicesBean> = object : Parcelable.Creator<IndicesBean> {
            override fun createFromParcel(parcel: Parcel): IndicesBean {
                return IndicesBean(parcel)
            }

            override fun newArray(size: Int): Array<IndicesBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
