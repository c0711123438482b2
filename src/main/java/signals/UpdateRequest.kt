package signals

import android.net.Uri
import androidx.privacysandbox.ads.adservices.common.ExperimentalFeatures

/**
 * Request to update protected signals from [updateUri].
 */
@ExperimentalFeatures.Ext12OptIn
data class UpdateRequest(val updateUri: Uri) {
    /**
     * Equality still compares only updateUri; this override changes only the text form.
     */
    override fun toString(): String = "UpdateSignalsRequest: updateUri=$updateUri"
}
