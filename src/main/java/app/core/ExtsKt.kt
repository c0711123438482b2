/*
 * Small helpers for views, view holders, location permission and list comparison. Debounced clicks
 * share one global slot in SharedValues, which holds the last clicked view's hash code and click
 * time. Debouncing therefore applies only to the most recently clicked view, and a click on a
 * different view runs at once.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Listen to the View with auto debounce
 *
 */
fun View.setDebouncedClickListener(
    debounceTime: Long = 200L,
    clickAction: () -> Unit
) {
    setOnClickListener {
        performDebouncedClick(this, clickAction, debounceTime, it)

    }
}

private fun performDebouncedClick(
    view: View,
    clickAction: () -> Unit,
    debounceTime: Long,
    it: View
) {
    try {
        val hashCode = view.hashCode()
        if (hashCode != SharedValues.intValue) {
            SharedValues.intValue = hashCode
            SharedValues.longValue = System.currentTimeMillis()
            clickAction()
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // Example with debounceTime 200: view A is clicked at 1000 and runs. Another click on
            // A at 1150 is dropped, because 150 is not more than 200. A click at 1250 runs and
            // resets the stored time.
            if (currentTimeMillis - SharedValues.longValue > debounceTime) {
                SharedValues.longValue = System.currentTimeMillis()
                clickAction()
            }
        }
    } catch (e: Exception) {
        // errors raised while handling the click are ignored
    } catch (err: OutOfMemoryError) {
        /**
         * Asks the VM to reclaim memory
         *
         */
        System.gc()
    }
}


/**
 * Gets the RecyclerViewHolder context
 *
 */

fun RecyclerView.ViewHolder.getContext2(): Context {
    return itemView.context
}

/**
 * Whether fine or coarse location permission is granted.
 *
 */
fun hasLocationPermission(context: Context?): Boolean {
    // A null context yields false, and either of the two permissions is enough.
    return if (context != null) {
        (androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) || (androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    } else
        false
}

fun <T> List<T>?.areEqual(other: List<T>?): Boolean {
    // Two null lists are equal. The size check runs first, so a null list and an empty list differ
    // (null vs 0). Elements are compared with == in index order.
    return this?.size == other?.size && this?.withIndex()?.all { it.value == other?.get(it.index) } != false
}
