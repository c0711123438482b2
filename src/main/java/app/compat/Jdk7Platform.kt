@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compat

import kotlin.internal.PlatformImplementations
import java.lang.reflect.InvocationTargetException

/**
 * Suppressed-exception support that uses `Throwable.addSuppressed` and
 * `Throwable.getSuppressed` when the Android SDK version is at least 19 or unknown.
 * Otherwise forwards to the base implementation.
 */
@Suppress("unused")
internal open class Jdk7Platform : PlatformImplementations() {
    private object ReflectSdkVersion {
        /**
         * Represents the API version of the Android SDK, or null if the SDK version could not be determined.
         */
        @JvmField
        val sdkInt: Int? = computeSdkIntOrNull()

        /**
         * Determines the SDK version of the code.
         *
         * Tries to read `android.os.Build.VERSION.SDK_INT` via reflection.
         * Code might be not running on Android (for example, it's executed in a JVM test),
         * that's why this method returns null rather than throwing an exception.
         */
        @Suppress("TooGenericExceptionCaught")
        private fun computeSdkIntOrNull(): Int? {
            try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                // A non-Int field value counts as unknown rather than an error.
                val sdkInt = sdkIntField[null] as? Int ?: return null
                // Zero or negative values are treated as unknown, which isSdkAtLeast reads as
                // supported.
                return sdkInt.takeIf { it > 0 }
            } catch (ignore: Throwable) {
                return null
            }
        }
    }

    /**
     * An unknown version, such as on a plain JVM, counts as new enough, so the Throwable methods
     * are used directly.
     */
    private fun isSdkAtLeast(sdkVersion: Int): Boolean = ReflectSdkVersion.sdkInt == null || ReflectSdkVersion.sdkInt >= sdkVersion



    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19; older versions fall back to
        // the base class.
        if (isSdkAtLeast(19)) { cause.addSuppressed(exception) } else {
            super.addSuppressed(cause, exception)
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (isSdkAtLeast(19)) {
            val suppressed = exception.suppressed

            // asList wraps the returned array in a fixed-size list, so callers cannot add or
            // remove entries.
            return suppressed.asList()
        } else {
            return super.getSuppressed(exception)
        }
    }
}
