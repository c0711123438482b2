/*
 * Holds the pressure tendency as Gson maps it, a localized text and a short code, and passes both
 * through a Parcel as two strings.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * "PressureTendency": {
 *             "LocalizedText": "Steady",
 *             "Code": "S"
 *         },
 */
class PressureTendencyBean : Parcelable {

    @SerializedName("LocalizedText")
    var localizedText: String? = null

    @SerializedName("Code")
    var code: String? = null

    /**
     * Public no-argument constructor for building an empty bean; the Parcel constructor is private
     * to CREATOR.
     */
    constructor()

    /**
     * Reads localizedText then code, the order writeToParcel writes them; either may come back
     * null.
     */
    private constructor(parcel: Parcel) {
        localizedText = parcel.readString()
        code = parcel.readString()

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localizedText)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PressureTendencyBean> {
            override fun createFromParcel(source: Parcel): PressureTendencyBean {
                return PressureTendencyBean(source)
            }

            override fun newArray(size: Int): Array<PressureTendencyBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
