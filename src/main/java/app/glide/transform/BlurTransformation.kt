/*
 * Shrinks a source bitmap by an integer factor and blurs the shrunken copy, as a Glide bitmap
 * transformation. transform draws the source onto a pooled bitmap through a scaled canvas, then
 * passes that bitmap to FastBlur. updateDiskCacheKey, equals and hashCode depend only on radius
 * and sampling, so two instances with the same settings count as the same transformation.
 */
package app.glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import jp.wasabeef.glide.transformations.internal.FastBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation

/**
 * Downsamples the bitmap by [sampling] and blurs it with the given [radius].
 */
class BlurTransformation @JvmOverloads constructor(private val radius: Int = DEFAULT_RADIUS, private val sampling: Int = DEFAULT_SAMPLING) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key string has radius and sampling appended, so changing either setting gives a
        // different disk cache entry.
        messageDigest.update((CACHE_KEY + radius + sampling).toByteArray(CHARSET))
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division: a 1001x600 source with sampling 2 gives a 500x300 target and drops the
        // odd pixel. outWidth and outHeight are not used here.
        val scaledWidth = toTransform.width / sampling
        val scaledHeight = toTransform.height / sampling

        val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)!!

        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling makes the full-size source fit the smaller target, and the filter
        // flag smooths that downscale.
        canvas.scale(1f / sampling, 1f / sampling)
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return FastBlur.blur(bitmap, radius, true)!!
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BlurTransformation) {
            other.radius == radius && other.sampling == sampling
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 737513610 + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    companion object {
        private const val VERSION = 1
        private const val CACHE_KEY = "jp.wasabeef.glide.transformations.BlurTransformation." + VERSION
        private const val DEFAULT_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
    }
}
