/*
 * Lets the user choose display units for temperature, wind, pressure, precipitation, visibility,
 * hour system and date format from one dialog. Each row opens a single-choice AlertDialog; a tap
 * passes the chosen index to a MainViewModel method and closes that picker. The row labels are not
 * written by the pickers: they follow LiveData from SettingsManager, observed on the view
 * lifecycle, so a label changes only when its setting emits. The viewModel is assigned in
 * onViewCreated before the listeners and observers that use it are set up.
 */
package app.main

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.core.setDebouncedClickListener
import app.settings.MainViewModel
import app.settings.SettingsManager
import app.ui.binding.SetUnitDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

/**
 * 弹窗
 */
@AndroidEntryPoint
class UnitSetDialogFragment : HiltActivityBaseTwo() {

    /**
     * Inflated lazily with no parent; onCreateView returns its root, so the same binding serves
     * all label updates.
     */
    private val binding: SetUnitDialogBinding by lazy {
        SetUnitDialogBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Assigned in onViewCreated; the click listeners that reach it are attached only after that
     * assignment.
     */
    lateinit var viewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wrapped so that a failure while requesting the window feature or changing the window
        // does not stop the setup below.
        try {
            dialog?.apply {
                val feature = Window.FEATURE_NO_TITLE
                requestWindowFeature(feature)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        } catch (ignore: Exception) {
        } catch (ignore: OutOfMemoryError) {
            System.gc()
        }

        // ViewModelProvider(this) scopes the model to this fragment, so every picker opened from
        // it shares one instance.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        binding.apply {
            // Each row opens its own picker; okButton only closes this dialog, because every
            // choice is applied as soon as it is tapped.
            tempUnitLayout.setDebouncedClickListener {
                showTempUnitDialog()
            }

            windUnitLayout.setDebouncedClickListener {
                showWindUnitDialog()
            }

            pressureUnitLayout.setDebouncedClickListener {
                showPressureUnitDialog()
            }

            precipUnitLayout.setDebouncedClickListener {
                showPrecipUnitDialog()
            }

            visibilityUnitLayout.setDebouncedClickListener {
                showVisibilityUnitDialog()
            }

            timeUnitLayout.setDebouncedClickListener {
                showHourSystemDialog()
            }

            dateUnitLayout.setDebouncedClickListener {
                showDateSystemDialog()
            }

            okButton.setDebouncedClickListener {
                dismissDialog()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // no label is written after that; with(viewModel) only sets the receiver, while the
        // observed sources come from SettingsManager.
        with(viewModel) {
            SettingsManager.getTempUnitLive().observe(viewLifecycleOwner,::setTempUnitText)
            SettingsManager.getWindUnitLive().observe(viewLifecycleOwner,::setWindUnitText)
            SettingsManager.getTimeFormatLive().observe(viewLifecycleOwner,::setHourSystemText)
            SettingsManager.getDateFormatLive().observe(viewLifecycleOwner,::setDateSystemText)
            SettingsManager.getPrecipFormatLive().observe(viewLifecycleOwner,::setPrecipUnitText)
            SettingsManager.getVisibilityUnitLive().observe(viewLifecycleOwner,::setVisibilityUnitText)
            SettingsManager.getPressureUnitLive().observe(viewLifecycleOwner,::setPressureUnitText)
        }
    }

    override fun surtic() {

    }

    private fun setTempUnitText(text: Int?) {
        // Any value other than 0, null included, shows the Fahrenheit string; 0 shows string_c.
        binding.tempUnitText.setText(getString(if (text == 0) R.string.string_c else R.string.string_f))
    }

    private fun setWindUnitText(text: Int?) {
        // A null value or one outside 0..3 leaves the label as it was.
        when(text) {
            0 -> binding.windUnitText.setText(R.string.str_kmh)
            1 -> binding.windUnitText.setText(R.string.str_mph)
            2 -> binding.windUnitText.setText(R.string.str_ms)
            3 -> binding.windUnitText.setText(R.string.str_kt)
        }
    }

    private fun setHourSystemText(text: Int?) {
        // Only 0 and 1 change the label; any other value is ignored.
        when(text) {
            0 -> binding.timeUnitText.setText(R.string.string_s_system_12)
            1 -> binding.timeUnitText.setText(R.string.string_s_system_24)
        }
    }

    private fun setDateSystemText(text: Int?) {
        when(text) {
            0 -> binding.dateUnitText.setText(R.string.string_s_dd_mm_yyyy)
            1 -> binding.dateUnitText.setText(R.string.string_s_mm_dd_yyyy)
            2 -> binding.dateUnitText.setText(R.string.string_s_yyyy_mm_dd)
        }
    }

    private fun setPrecipUnitText(text: Int?) {
        when(text) {
            0 -> binding.precipUnitText.setText(R.string.string_s_precip_cm)
            1 -> binding.precipUnitText.setText(R.string.string_s_precip_mm)
            2 -> binding.precipUnitText.setText(R.string.string_s_precip_in)
            3 -> binding.precipUnitText.setText(R.string.string_s_precip_percent)
        }
    }

    private fun setVisibilityUnitText(text: Int?) {
        when(text) {
            0 -> binding.visibilityUnitText.setText(R.string.string_s_km)
            1 -> binding.visibilityUnitText.setText(R.string.string_s_mile)
            2 -> binding.visibilityUnitText.setText(R.string.string_s_m)
        }
    }

    private fun setPressureUnitText(text: Int?) {
        // Indexes the same array the pressure picker lists, so the label matches the picker item;
        // the value must be non-null and within that array's bounds.
        binding.pressureUnitText.setText(resources.getTextArray(R.array.str_array_pressure_unit)[text!!])
    }

    /**
     * Preselects the stored temperature unit; there is no confirm button, so the listener applies
     * the choice on the first tap.
     */
    private fun showTempUnitDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_temparute_unit)
        setSingleChoiceItems(R.array.string_list_temp_unit, SettingsManager.getTempUnit()) { dialogInterface, which ->
            applyTempUnit(dialogInterface, which)
        }
        show()
    }

    private fun showWindUnitDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_wind_unit)
        setSingleChoiceItems(R.array.str_array_wind_unit, SettingsManager.getWindUnit()) { dialogInterface, which ->
            applyWindUnit(dialogInterface, which)
        }
        show()
    }

    private fun showPressureUnitDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.str_pressure_unit)
        setSingleChoiceItems(R.array.str_array_pressure_unit, SettingsManager.getPressureUnit()) { dialogInterface, which ->
            applyPressureUnit(dialogInterface, which)
        }
        show()
    }

    private fun showPrecipUnitDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_s_pitation_unit)
        // The order cm, mm, in, percent must stay aligned with indices 0..3 in setPrecipUnitText,
        // since the tapped position is passed on unchanged.
        setSingleChoiceItems(
            arrayOf(
                getString(R.string.string_s_precip_cm),
                getString(R.string.string_s_precip_mm),
                getString(R.string.string_s_precip_in),
                getString(R.string.string_s_precip_percent)
            ), viewModel.getCityCount()
        ) { dialogInterface, which ->
            applyPrecipUnit(dialogInterface, which)
        }
        show()
    }

    private fun showVisibilityUnitDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_s_unit_visibility)
        // The order km, mile, m must match indices 0..2 in setVisibilityUnitText.
        setSingleChoiceItems(
            arrayOf(
                getString(R.string.string_s_km),
                getString(R.string.string_s_mile),
                getString(R.string.string_s_m)
            ), viewModel.getThemeIndex()
        ) { dialogInterface, which ->
            applyVisibilityUnit(dialogInterface, which)
        }
        show()
    }

    private fun showHourSystemDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_s_hour_system)
        // Position 0 is the 12-hour entry and 1 the 24-hour entry, the same mapping
        // setHourSystemText reads back.
        setSingleChoiceItems(
            arrayOf(
                getString(R.string.string_s_system_12),
                getString(R.string.string_s_system_24)
            ), viewModel.getWidgetStyle()
        ) { dialogInterface, which ->
            applyHourSystem(dialogInterface, which)
        }
        show()
    }

    private fun showDateSystemDialog() = with(AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)) {
        setTitle(R.string.string_s_date_system)
        // The three date formats follow the order of indices 0..2 in setDateSystemText.
        setSingleChoiceItems(
            arrayOf(
                getString(R.string.string_s_dd_mm_yyyy),
                getString(R.string.string_s_mm_dd_yyyy),
                getString(R.string.string_s_yyyy_mm_dd)
            ), viewModel.getSelectedIndex()
        ) { dialogInterface, which ->
            applyDateSystem(dialogInterface, which)
        }
        show()
    }

    private fun applyTempUnit(dialogInterface: DialogInterface, which: Int) {
        // Any choice other than 0 is sent as 1, so only 0 or 1 is passed on, the two cases
        // setTempUnitText distinguishes.
        viewModel.setPrimaryIndex(if (which == 0) 0 else 1)
        dialogInterface.dismiss()
    }

    private fun applyWindUnit(dialogInterface: DialogInterface, which: Int) {
        // The position is passed unchanged; for example, tapping the third item passes 2, which
        // setWindUnitText shows as str_ms if the setting then emits 2.
        viewModel.setWidthIndex(which)
        dialogInterface.dismiss()
    }

    private fun applyPressureUnit(dialogInterface: DialogInterface, which: Int) {
        // The position is passed unchanged and matches the index setPressureUnitText uses in
        // str_array_pressure_unit.
        viewModel.setUnitIndex(which)
        dialogInterface.dismiss()
    }

    private fun applyPrecipUnit(dialogInterface: DialogInterface, which: Int) {
        // Passes the precipitation choice as its position, 0..3.
        viewModel.setRefreshInterval(which)
        dialogInterface.dismiss()
    }

    private fun applyVisibilityUnit(dialogInterface: DialogInterface, which: Int) {
        // Passes the visibility choice as its position, 0..2.
        viewModel.setModeIndex(which)
        dialogInterface.dismiss()
    }

    private fun applyHourSystem(dialogInterface: DialogInterface, which: Int) {
        // Passes 0 for the 12-hour system and 1 for the 24-hour system.
        viewModel.setSecondaryIndex(which)
        dialogInterface.dismiss()
    }

    private fun applyDateSystem(dialogInterface: DialogInterface, which: Int) {
        // Passes the date format position, 0..2.
        viewModel.setLayoutIndex(which)
        dialogInterface.dismiss()
    }

    private fun dismissDialog() {
        // dismissAllowingStateLoss lets OK close the dialog even after the host's state has been
        // saved, instead of throwing as dismiss() would.
        dismissAllowingStateLoss()
    }
}
