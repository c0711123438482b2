package com.calnomex.dimension.willow.rise.suns.model

/** State of a [Resource]. */
enum class Status {
    /**
     * The workers test Resource.data for readiness, never this status.
     */
    SUCCESS,
    ERROR,
    LOADING
}
