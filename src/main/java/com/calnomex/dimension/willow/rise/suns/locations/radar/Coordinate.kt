package com.calnomex.dimension.willow.rise.suns.locations.radar

/** A map position in degrees, as the radar centres on it. */
data class Coordinate(val latitude: Double, val longitude: Double)
