/*
 * Holds a location's key, localized and English names and its country as a CountryBean, filled by
 * Gson through the SerializedName keys or rebuilt from a Parcel via CREATOR, which is the only
 * caller of the private constructor. In the Parcel, the superclass's data comes first, then these
 * four fields in order.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.locations.CountryBean
import kotlin.jvm.JvmField

class CountryConditionBean private constructor(parcel: Parcel) : TodayParcelable(parcel) {

    @SerializedName("Key")
    var key: String? = null

    @SerializedName("LocalizedName")
    var localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName: String? = null

    @SerializedName("Country")
    var country: CountryBean? = null

    /**
     * Kotlin runs the TodayParcelable constructor before this block, so its reads come first,
     * matching writeToParcel, which calls super first. These four reads must follow the write
     * order below.
     */
    init {
        key = parcel.readString()
        localizedName = parcel.readString()
        englishName = parcel.readString()
        country = parcel.readParcelable(CountryBean::class.java.classLoader)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeString(localizedName)
        dest.writeString(englishName)
        dest.writeParcelable(country, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryConditionBean> {
            override fun createFromParcel(source: Parcel): CountryConditionBean {
                return CountryConditionBean(source)
            }

            override fun newArray(size: Int): Array<CountryConditionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
