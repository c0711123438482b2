package signals

import android.net.Uri
import x3.q_2

/**
 * Request to update protected signals from [updateUri].
 */
@q_2.c_2
data class UpdateRequest(val updateUri: Uri) {
    /**
     * Equality still compares only updateUri; this override changes only the text form.
     */
    override fun toString(): String = "UpdateSignalsRequest: updateUri=$updateUri"
}
