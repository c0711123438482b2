/*
 * Wraps a reading with a status; success requires exactly "ok" and non-null data.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class AqiResponse(
    val data: AqiModel?,
    val status: String
) {
    fun isSuccess() = "ok" == status && data != null
}
