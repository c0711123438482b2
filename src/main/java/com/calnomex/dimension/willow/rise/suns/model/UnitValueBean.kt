/*
 * Holds one measurement as a text value, a unit label and an integer unit type. Gson fills it from
 * "Value", "Unit" and "UnitType", and it travels in a Parcel in the order value, unit, unitType.
 * isNoZero reads the text value as a number to tell whether it is above zero.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UnitValueBean : Parcelable {
    @SerializedName("Value")
    lateinit var value: String

    @SerializedName("Unit")
    lateinit var unit: String

    /**
     * Gson uses the no-argument constructor, so a response without this key leaves unitType at 0.
     */
    @SerializedName("UnitType")
    var unitType = 0

    /**
     * Text that is not a number counts as 0, so "12.5" gives true, while "0", "-3" and "N/A" all
     * give false.
     */
    fun isNoZero(): Boolean {
        return (value.toFloatOrNull() ?: 0.0f) > 0.0f
    }

    override fun toString(): String {
        return "UnitValueBean{" +
            "value='" + value + '\'' +
            ", unit='" + unit + '\'' +
            ", unitType=" + unitType +
            '}'
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(unit)
        dest.writeInt(unitType)
    }

    constructor()

    private constructor(`in`: Parcel) {
        // writeToParcel always writes the two lateinit strings, so the !! only fails on a Parcel
        // that was not written by this class.
        value = `in`.readString()!!
        unit = `in`.readString()!!
        unitType = `in`.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitValueBean> =
            object : Parcelable.Creator<UnitValueBean> {
                override fun createFromParcel(parcel: Parcel): UnitValueBean {
                    return UnitValueBean(parcel)
                }

                override fun newArray(size: Int): Array<UnitValueBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
