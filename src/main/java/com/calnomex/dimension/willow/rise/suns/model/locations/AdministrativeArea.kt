/*
 * Holds one administrative area, filled by Gson from JSON or rebuilt from a Parcel through
 * CREATOR. The seven fields are written and read in one fixed order that both parcel methods must
 * keep in step. getName picks the localized name or falls back to the English one for display.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

class AdministrativeArea() : Parcelable {

    @SerializedName("ID")
    var id : String? = null

    @SerializedName("LocalizedName")
    var _localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName : String? = null

    @SerializedName("Level")
    var level : Int = 0

    @SerializedName("LocalizedType")
    var localizedType : String? = null

    @SerializedName("EnglishType")
    var englishType : String? = null

    @SerializedName("CountryID")
    var countryID : String? = null


    /**
     * Private, so the only way to build an instance from a Parcel is CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        _localizedName = parcel.readString()
        englishName = parcel.readString()
        level = parcel.readInt()
        localizedType = parcel.readString()
        englishType = parcel.readString()
        countryID = parcel.readString()
    }


    //优先取_localizedName
    fun getName(): String? {
        // Both null and "" count as missing; for example, a localized name of "" with an English
        // name of "Ontario" gives "Ontario". If the English name is also null, the result is null.
        return if (_localizedName == "" || _localizedName == null) {
            englishName
        } else {
            _localizedName
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in the Parcel constructor exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(_localizedName)
        dest.writeString(englishName)
        dest.writeInt(level)
        dest.writeString(localizedType)
        dest.writeString(englishType)
        dest.writeString(countryID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdministrativeArea> = object : Parcelable.Creator<AdministrativeArea> {
            override fun createFromParcel(parcel: Parcel): AdministrativeArea {
                return AdministrativeArea(parcel)
            }

            override fun newArray(size: Int): Array<AdministrativeArea?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun toString(): String {
        // Null fields appear as the text null, and string fields are quoted even when they are
        // null.
        return "AdministrativeArea{id='$id', _localizedName='$_localizedName', englishName='$englishName', level=$level, localizedType='$localizedType', englishType='$englishType', countryID='$countryID'}"
    }


}
