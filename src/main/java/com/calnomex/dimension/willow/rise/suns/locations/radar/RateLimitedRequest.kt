package com.calnomex.dimension.willow.rise.suns.locations.radar

/** A request callback that says how long to wait before the request may be sent again. */
interface RateLimitedRequest {
    /** Milliseconds to wait before retrying. */
    fun getRetryTime(): Long
}
