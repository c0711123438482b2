package com.calnomex.dimension.willow.rise.suns.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.DismissClickListener2
import app.main.HiltActivityBaseThree
import app.ui.binding.WidgetTipDialogBinding
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the user how to place the app's widgets on the home screen; OK closes it. It is offered
 * once: showing it records that it was seen.
 */
@AndroidEntryPoint
class WidgetTipDialogFragment : HiltActivityBaseThree() {

    private val binding: WidgetTipDialogBinding by lazy {
        WidgetTipDialogBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background, so only the layout's own shape shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked as seen as soon as the view is made, even if OK is never tapped.
        PreferenceHelper.getInstance().putBoolean(KEY_TIP_SHOWN, true)
        binding.btnOk.setOnClickListener(DismissClickListener2(this))
    }

    companion object {
        private const val KEY_TIP_SHOWN = "widget_tip_dialog_shown"

        /** True until the tip has been shown once. */
        fun shouldShow(): Boolean = !PreferenceHelper.getInstance().getBoolean(KEY_TIP_SHOWN, false)
    }
}
