/*
 * Wraps one location so that a floating search view can show it as a suggestion, and so that it
 * can travel in a Parcel. getBody builds the displayed text from the location's name, area and
 * country, while the Parcel path writes and reads only the wrapped location.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable

class CitySuggestion(
    val cityModel: LocationListParcelable
) : SearchSuggestion, Parcelable {
    /**
     * The !! makes a Parcel holding a null location fail here with a NullPointerException instead
     * of producing a suggestion with no city.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<LocationListParcelable>(LocationListParcelable::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeParcelable(cityModel, 0)
        }
    }

    /**
     * Builds the text as name, then " - area", then "/country", skipping a part that is null; for
     * example "Paris", "Île-de-France" and "France" give "Paris - Île-de-France/France".
     */
    override fun getBody(): String {
        val body = StringBuilder(cityModel.localizedName)

        try {
            cityModel.administrativeArea?.getName()?.let {
                body.append(" - ").append(it)
            }
        } catch (ex: Exception) {
            // the administrative area part is optional
        }

        // The country is appended even when the area was skipped, so a location with no area gives
        // a result like "Paris/France".
        cityModel.country?.let { country ->
            body.append("/").append(country.getName())
        }

        return body.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CitySuggestion> = object : Parcelable.Creator<CitySuggestion> {
            override fun createFromParcel(source: Parcel): CitySuggestion = CitySuggestion(source)
            override fun newArray(size: Int): Array<CitySuggestion?> = arrayOfNulls(size)
        }
    }
}
