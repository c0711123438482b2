package com.calnomex.dimension.willow.rise.suns.locations.locutil

import java.io.IOException
import java.io.InputStream
import okhttp3.Response

object ForOkHttpUtils {

    /** The body of a successful response as a stream; throws IOException for an error status or no body. */
    @JvmStatic
    @Throws(IOException::class)
    fun getStream(response: Response): InputStream {
        // Any status outside 200..299 is an error; the message names code and URL.
        if (!response.isSuccessful) {
            throw IOException("HTTP " + response.code + " for " + response.request.url)
        }
        // The caller owns the stream and closes it together with the response.
        return response.body?.byteStream() ?: throw IOException("Empty body for " + response.request.url)
    }
}
