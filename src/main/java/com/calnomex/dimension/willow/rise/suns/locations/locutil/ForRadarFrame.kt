package com.calnomex.dimension.willow.rise.suns.locations.locutil

/** One radar frame: its time (epoch seconds) and where its tiles are (host + path). */
data class ForRadarFrame(val timeStamp: Long, val host: String?, val path: String?)
