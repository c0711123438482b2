package rateus

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts; a missing context (a detached fragment) shows nothing. */
object ToastUtils {

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        // The application context keeps the toast from holding on to an activity.
        val appContext = context?.applicationContext ?: return
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show()
    }
}
