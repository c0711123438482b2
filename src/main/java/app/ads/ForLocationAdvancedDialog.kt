/*
 * Shows a dialog with a transparent window that asks for background location access; OK asks the
 * hosting activity to request the permission and closes, while btnCancle only closes.
 */
package app.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.ui.binding.LocationAdvancedDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForLocationAdvancedDialog: LocationPermissionDialogBase() {
  /**
   * Inflated lazily with no parent view; onCreateView returns its rootView.
   */
  val binding by lazy {
    LocationAdvancedDialogBinding.inflate(layoutInflater, null, false)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return binding.rootView
  }

  override fun surtic() {
  }

  @RequiresApi(Build.VERSION_CODES.Q)
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.btnOk.setOnClickListener {
      // The request goes through the activity with request code 0, so the result reaches the
      // activity's permission callback, not this dialog.
      requireActivity().requestPermissions(arrayListOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION).toTypedArray(), 0)
      dismissAllowingStateLoss()
    }
    binding.btnCancle.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }
}
