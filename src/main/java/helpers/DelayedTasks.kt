package helpers

import android.os.Looper

/**
 * Runs a task once after a delay, through [postQuietlyDelayed]: on the given looper (the caller's,
 * or the main looper when there is none), with exceptions and OutOfMemoryError swallowed.
 */
object DelayedTask {

    @JvmStatic
    @JvmOverloads
    fun runDelayed(toastRunnable: Runnable, delayMillis: Long, looper: Looper? = Looper.myLooper()) {
        toastRunnable.postQuietlyDelayed(delayMillis, looper)
    }

    /**
     * Alias of runDelayed that uses the caller's looper.
     */
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = runDelayed(task, delayMillis)

    /**
     * Alias of runDelayed that uses the caller's looper.
     */
    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long) = runDelayed(task, delayMillis)

    /**
     * Wraps the lambda in a Runnable, then posts it like runDelayed does.
     */
    @JvmStatic
    fun post(task: () -> Unit, delayMillis: Long) = runDelayed(Runnable { task() }, delayMillis)
}
