/*
 * Gson fills these mutable holders. A missing key leaves its field null, or 0 for a frame's time,
 * and the frame lists may hold null entries, so readers must check each level.
 */
package com.calnomex.dimension.willow.rise.suns.locations.locutil

import com.google.gson.annotations.SerializedName

/** RainViewer's weather-maps.json: the tile host and the past and nowcast radar frames. */
class ForWeatherMapsResponse {
    @SerializedName("host")
    var host: String? = null

    @SerializedName("radar")
    var radar: Radar? = null

    class Radar {
        @SerializedName("past")
        var past: List<Frame?>? = null

        @SerializedName("nowcast")
        var nowcast: List<Frame?>? = null
    }

    class Frame {
        @SerializedName("time")
        var time: Long = 0

        @SerializedName("path")
        var path: String? = null
    }
}
