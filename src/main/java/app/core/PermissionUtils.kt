/*
 * Drives a runtime permission request. It either asks the system directly or first shows
 * RationaleDialog, depending on shouldShowRequestPermissionRationale. It also checks the result
 * arrays passed back to the activity. Both dialog classes carry a finish flag in their arguments
 * Bundle. If the flag is still set when a dialog is dismissed, the dialog shows a toast and
 * finishes the host activity.
 */
package app.core

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import live.weather.vitality.local.channel.forecast.R

object PermissionUtils {

    @JvmStatic
    fun requestPermission(activity: AppCompatActivity, requestId: Int,
                          permission: String, finishActivity: Boolean) {
        // The rationale path does not request the permission passed in: the dialog's OK button
        // requests ACCESS_FINE_LOCATION, using requestId as the request code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            PermissionUtils.RationaleDialog.newInstance(requestId, finishActivity)
                    .show(activity.supportFragmentManager, "dialog")
        } else {
            // Request the permission directly.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestId)
        }
    }

    @JvmStatic
    fun isPermissionGranted(grantPermissions: Array<String>, grantResults: IntArray,
                            permission: String): Boolean {
        // Only the first entry matching permission is checked. A permission that is absent gives
        // false, and so do empty arrays such as those from a cancelled request.
        for (i in grantPermissions.indices) {
            if (permission == grantPermissions[i]) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED
            }
        }
        return false
    }


    /**
     * The OK button clears finishActivity before the dismiss happens, so only Cancel, back or
     * touching outside can finish the activity when the flag was set.
     */
    class RationaleDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // With no arguments, the request code falls back to 0 and the finish flag to false.
            val requestCode = arguments?.getInt(ARG_REQUEST_CODE) ?: 0
            finishActivity = arguments?.getBoolean(ARG_FINISH) ?: false

            return AlertDialog.Builder(activity)
                    .setMessage(R.string.string_permission_map)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        // After click on Ok, request the permission.
                        ActivityCompat.requestPermissions(requireActivity(),
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                requestCode)
                        // Do not finish the Activity while requesting permission.
                        finishActivity = false
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
        }

        /**
         * Set in onCreateDialog from the arguments, cleared by the OK button, and read in
         * onDismiss, so the order is create, then maybe OK, then dismiss.
         */
        private var finishActivity = false

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            if (finishActivity) {
                // The activity is finished through a safe call, so a dialog that is no longer
                // attached skips the finish, though the toast still runs.
                Toast.makeText(activity,
                        R.string.string_permission_map_toast,
                        Toast.LENGTH_SHORT)
                        .show()
                activity?.finish()
            }
        }


        companion object {

            const val ARG_REQUEST_CODE = "requestCode"
            const val ARG_FINISH = "finish"

            /**
             * The values go into the arguments Bundle, not fields, so the fragment framework
             * restores them when it recreates the dialog.
             */
            fun newInstance(requestCode: Int, finishActivity: Boolean): RationaleDialog {
                val arguments = Bundle().apply {
                    putInt(ARG_REQUEST_CODE, requestCode); putBoolean(ARG_FINISH, finishActivity)
                }
                return RationaleDialog().apply { this.arguments = arguments }
            }
        }
    }

    /**
     * Shows a message with a single OK button that requests nothing, so any dismissal finishes the
     * activity when the flag is set.
     */
    class DeniedDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            finishActivity = arguments?.getBoolean(ARG_FINISH) ?: false

            return AlertDialog.Builder(activity)
                    .setMessage(R.string.string_permission_map_denied)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
        }

        private var finishActivity = false
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            if (finishActivity) {
                Toast.makeText(activity,
                        R.string.string_permission_map_toast,
                        Toast.LENGTH_SHORT)
                        .show()
                activity?.finish()
            }
        }


        companion object {
            /**
             * Uses the same string value as RationaleDialog.ARG_FINISH, but each class reads its
             * own constant.
             */
            const val ARG_FINISH = "finish"

            @JvmStatic
            fun newInstance(finishActivity: Boolean): DeniedDialog {

                // Pass finish flag to the dialog
                val arguments = Bundle().apply { putBoolean(ARG_FINISH, finishActivity) }
                return DeniedDialog().apply { this.arguments = arguments }
            }
        }
    }
}
