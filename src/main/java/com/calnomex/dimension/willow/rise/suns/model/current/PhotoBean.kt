/*
 * Holds a photo's description and its portrait and landscape image links as three nullable strings
 * that Gson fills from the keys in the SerializedName annotations. They are copied through a
 * Parcel in a fixed order: desc, portraitLink, landscapeLink.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class PhotoBean : Parcelable {
    /**
     *"Photo": {
     *            "Description": "",
     *            "PortraitLink": "http://media.accuweather.com/photos/flickr/For1/16_9/16600/9016628788_6tJO5B.jpg",
     *            "LandscapeLink": "http://media.accuweather.com/photos/flickr/For1/21_9/21000/9016628788_6tJO5B.jpg",
     *        }
     */

    @SerializedName("Description")
    var desc: String? = null

    @SerializedName("PortraitLink")
    var portraitLink: String? = null

    @SerializedName("LandscapeLink")
    var landscapeLink: String? = null

    /**
     * Public no-argument constructor; the Parcel one is private and is reached through CREATOR.
     */
    constructor()

    private constructor(parcel: Parcel) {
        desc = parcel.readString()
        portraitLink = parcel.readString()
        landscapeLink = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields print as the text null, so a bean with desc "" and no links gives
     * PhotoBean{desc='', portraitLink='null', landscapeLink='null'}.
     */
    override fun toString(): String {
        return "PhotoBean{" +
                "desc='" + desc + '\''.toString() +
                ", portraitLink='" + portraitLink + '\''.toString() +
                ", landscapeLink='" + landscapeLink + '\''.toString() +
                '}'.toString()
    }

    /**
     * Must stay in step with the private constructor's reads; swapping two writes would swap those
     * fields when they are read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(portraitLink)
        dest.writeString(landscapeLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoBean> {
            override fun createFromParcel(source: Parcel): PhotoBean {
                return PhotoBean(source)
            }

            override fun newArray(size: Int): Array<PhotoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
