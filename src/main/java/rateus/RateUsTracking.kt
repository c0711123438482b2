package rateus

import android.util.Log

private const val TAG = "RateUs"

/** Records a change of the chosen star rating (the dialog's only tracked step). */
internal fun RateUsDialog.track() {
    // Debug log only. The rating is read when the log line is written.
    Log.d(TAG, "rating $rating")
}
