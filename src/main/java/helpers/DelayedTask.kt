/*
 * Runs a Runnable later, on the main looper, on a fresh thread, or inline, each wrapped so that
 * Exception and OutOfMemoryError are swallowed. Only logFailure prints the stack traces of
 * exceptions.
 */
package helpers

import android.os.Handler
import android.os.Looper

fun Runnable.postQuietlyDelayed(delayMs: Long, looper: Looper? = Looper.myLooper()) {
    // myLooper returns null on threads without a looper, so such callers fall back to the main
    // looper.
    val handler = Handler(looper ?: Looper.getMainLooper())
    handler.postDelayed({ safeRun() }, delayMs)
}

fun Runnable.safeRun() {
    try {
        run()
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}

fun Runnable.postToMain() {
    val handler = Handler(Looper.getMainLooper())
    handler.post { logFailure() }
}

fun Runnable.logFailure() {
    try {
        run()
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: OutOfMemoryError) {
    }
}

fun Runnable.runOnNewThread() {
    Thread { quietRun() }.start()
}

fun Runnable.quietRun() {
    try {
        run()
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}

fun <T> T.runQuietlyWith(block: (T) -> Unit) {
    try {
        block(this)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
        // Only this helper requests a garbage collection after an OutOfMemoryError.
        System.gc()
    }
}

fun Runnable.quietly(): Runnable {
    return Runnable { runQuietlyDirectly() }
}

private fun Runnable.runQuietlyDirectly() {
    try {
        run()
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}
