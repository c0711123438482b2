/*
 * Rate-limits actions per key: tryAcquire succeeds for a key at most once per interval, and each
 * success stores its time. Both public methods synchronize on the instance, so several threads can
 * share one cache.
 */
package app.core

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

// 阈值处理
class ThrottleCache<KEY>(intervals: Long, timeUnit: TimeUnit) {

    private val intervalMillis = timeUnit.toMillis(intervals)
    private val timestamps = ArrayMap<KEY, Long>()

    @Synchronized
    fun tryAcquire(key: KEY?): Boolean {
        if (key == null) {
            return false
        }
        val last = timestamps[key]
        val current = currentTime()

        return if (last == null) {
            timestamps[key] = current
            true
        } else {
            // The gap must be strictly greater than the interval. For example, with 1000 ms and
            // the last success at 5000, a try at 6000 fails and one at 6001 succeeds; a failed try
            // leaves the stored time unchanged.
            if (current - last > intervalMillis) {
                timestamps[key] = current
                true
            } else false
        }
    }

    /**
     * uptimeMillis does not advance during deep sleep, so time spent asleep does not count toward
     * the interval.
     */
    fun currentTime() = SystemClock.uptimeMillis()

    /**
     * Forgetting a key lets its next tryAcquire succeed at once.
     */
    @Synchronized
    fun remove(key: KEY) {
        timestamps.remove(key)
    }
}
