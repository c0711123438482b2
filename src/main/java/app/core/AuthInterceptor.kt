/*
 * Adds an "apikey" query parameter, read from firebaseRepository.newKey, to the URL of every
 * request that passes through this OkHttp interceptor, then sends the rewritten request on.
 */
package app.core

import app.config.RemoteConfigLoader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(private val firebaseRepository: RemoteConfigLoader) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        return try {
            val url = request.url.newBuilder()
                    .addQueryParameter("apikey", firebaseRepository.newKey)
                    .build()
            request = request.newBuilder().url(url).build()
            chain.proceed(request)
        } catch (e: Exception) {
            // Any exception in the try, including one thrown by the first proceed call, leads to
            // one more proceed with the original request, which has no key.
            chain.proceed(chain.request())
        }
    }
}
