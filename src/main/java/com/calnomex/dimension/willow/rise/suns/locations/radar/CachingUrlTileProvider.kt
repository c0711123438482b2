package com.calnomex.dimension.willow.rise.suns.locations.radar

import android.content.Context
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForHttpClientInstance
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForOkHttpUtils
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

/**
 * A TileProvider for tiles named by URL: fetches each tile's image with the radar client and keeps
 * it in the app's cache folder, so a frame shown again is read from disk. A tile without URL, or
 * one that cannot be loaded, is left out (NO_TILE).
 */
abstract class CachingUrlTileProvider(
    context: Context,
    private val tileWidth: Int,
    private val tileHeight: Int
) : TileProvider {

    /**
     * One folder for every subclass; files are keyed by URL alone, so equal URLs share a file.
     */
    private val cacheDir = File(context.cacheDir, CACHE_FOLDER)

    /** The tile image's URL for map grid x, y at zoom, or null for no tile. */
    abstract fun getTileUrl(x: Int, y: Int, zoom: Int): String?

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val url = getTileUrl(x, y, zoom) ?: return TileProvider.NO_TILE
        // Disk first; only a successful download is written, so a failed tile is fetched again on
        // the next request.
        val bytes = readCached(url) ?: download(url)?.also { writeCached(url, it) }
        // Never returns null: a missing URL, a failed load and an unreadable cache all give
        // NO_TILE.
        return bytes?.let { Tile(tileWidth, tileHeight, it) } ?: TileProvider.NO_TILE
    }

    /** Loads the tile's bytes; null when the request fails. */
    fun download(url: String): ByteArray? = try {
        val request = Request.Builder().get().url(url).build()
        // A blocking call; use closes the response once the bytes are read.
        ForHttpClientInstance.getInstance().httpClient.newCall(request).execute().use { response ->
            ForOkHttpUtils.getStream(response).use { it.readBytes() }
        }
    } catch (e: Exception) {
        null
    }

    private fun cacheFile(url: String): File {
        // The file name is the SHA-1 of the URL in hex: 20 bytes give 40 characters, a valid name
        // for any URL.
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray())
        return File(cacheDir, digest.joinToString("") { "%02x".format(it) })
    }

    private fun readCached(url: String): ByteArray? = try {
        // A missing file and a read error both count as a cache miss.
        cacheFile(url).takeIf { it.isFile }?.readBytes()
    } catch (e: Exception) {
        null
    }

    private fun writeCached(url: String, bytes: ByteArray) {
        try {
            cacheDir.mkdirs()
            cacheFile(url).writeBytes(bytes)
        } catch (e: Exception) {
            // A tile that cannot be cached is fetched again next time.
        }
    }

    companion object {
        private const val CACHE_FOLDER = "radar_tiles"
    }
}
