/*
 * Pairs a status with optional data and an optional message. The companion factories set the
 * status, and only error can set a message.
 */
package com.calnomex.dimension.willow.rise.suns.model

class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

    /**
     * Two Resources are equal only when they have the same runtime class, status, message and
     * data, where null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as Resource<*>
        if (status != that.status) return false
        if (if (message != null) message != that.message else that.message != null) return false
        return if (data != null) data == that.data else that.data == null
    }

    /**
     * Combines status, message and data with multiplier 31, counting null as 0; for success(null)
     * this gives 961 times the status hash.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }
}
