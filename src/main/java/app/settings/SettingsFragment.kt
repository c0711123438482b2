/*
 * Shows a settings screen where each row opens a single-choice dialog or flips a switch, and the
 * row labels are rewritten by view-model LiveData observers rather than by the dialogs themselves.
 * A dialog reads the stored choice from SettingsManager to preselect it, passes the picked index
 * to a view-model setter and dismisses. The observers registered in onViewCreated then update the
 * matching label. The location label depends on three fields that arrive from separate observers
 * in any order, so each setter stores its value and calls refreshLocationLabel. onResume
 * recomputes the background-location row from runtime permissions each time the screen returns to
 * the foreground.
 */
package app.settings

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ads.ForLocationAdvancedDialog
import app.core.setDebouncedClickListener
import app.ui.binding.HomeSettingsFragmentBinding
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class SettingsFragment : InjectableFragmentAlt() {

    /**
     * The binding lives on the fragment instance, so every onCreateView call for this instance
     * returns the same inflated root.
     */
    val binding by lazy { HomeSettingsFragmentBinding.inflate(layoutInflater, null, false) }

    /**
     * Assigned in onViewCreated; click listeners and dialog callbacks read it, and touching it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel

    /**
     * Null until the saved-locations observer first delivers a value; refreshLocationLabel and the
     * location row's click check depend on it.
     */
    var locationList: List<LocationListParcelable>? = null

    var locationKey: String? = null

    var currentLocation: LocListBean? = null

    /**
     * The order of names must match the index from SettingsManager.getVisibilityUnit and the
     * mapping in bindWindUnit, which labels 0, 1 and 2 with these same strings; picking the mile
     * entry passes which = 1 to setModeIndex.
     */
    private fun showVisibilityUnitDialog() {
        val names = arrayOf<CharSequence>(
            getString(R.string.string_s_km),
            getString(R.string.string_s_mile),
            getString(R.string.string_s_m)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_unit_visibility)
        // A stored value of -1 makes the dialog open with no item checked.
        val vis = SettingsManager.getVisibilityUnit()
        builder.setSingleChoiceItems(names, vis) { dialog, which ->
            viewModel.setModeIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showHourSystemDialog() {
        // Index 0 is 12-hour and 1 is 24-hour, the same order bindHourSystem uses for the label.
        val names = arrayOf<CharSequence>(getString(R.string.string_s_system_12), getString(R.string.string_s_system_24))
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_hour_system)
        val hour = SettingsManager.getTimeFormat()
        builder.setSingleChoiceItems(names, hour) { dialog, which ->
            viewModel.setSecondaryIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showTempUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_temparute_unit)
        val unit = SettingsManager.getTempUnit()
        builder.setSingleChoiceItems(R.array.string_list_temp_unit, unit) { dialog, which ->
            viewModel.setPrimaryIndex(if (which == 0) 0 else 1)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showWindUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_wind_unit)
        val unit = SettingsManager.getWindUnit()
        // bindWindSpeedUnit labels indexes 0 to 3 as km/h, mph, m/s and kt, so the resource array
        // has to list its entries in that order for the dialog and label to agree.
        builder.setSingleChoiceItems(R.array.str_array_wind_unit, unit) { dialog, which ->
            viewModel.setWidthIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showPressureUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.str_pressure_unit)
        val unit = SettingsManager.getPressureUnit()
        // bindPressureUnit reads the same array by the same index, so the label always shows the
        // entry picked here.
        builder.setSingleChoiceItems(R.array.str_array_pressure_unit, unit) { dialog, which ->
            viewModel.setUnitIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showDateFormatDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_date_system)
        // The order matches bindDateFormat: 0 day-first, 1 month-first, 2 year-first.
        val names = arrayOf<CharSequence>(
            getString(R.string.string_s_dd_mm_yyyy),
            getString(R.string.string_s_mm_dd_yyyy),
            getString(R.string.string_s_yyyy_mm_dd)
        )
        val unit = SettingsManager.getDateFormat()
        builder.setSingleChoiceItems(names, unit) { dialog, which ->
            viewModel.setLayoutIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showPrecipUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_pitation_unit)
        // The order matches bindPrecipUnit, where 0 to 3 map to cm, mm, in and percent.
        val names = arrayOf<CharSequence>(
            getString(R.string.string_s_precip_cm),
            getString(R.string.string_s_precip_mm),
            getString(R.string.string_s_precip_in),
            getString(R.string.string_s_precip_percent)
        )
        val unit = SettingsManager.getPrecipFormat()
        builder.setSingleChoiceItems(names, unit) { dialog, which ->
            viewModel.setRefreshInterval(which)
            dialog.dismiss()
        }
        builder.show()
    }

    fun showRadarMapTypeDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle("Radar map type")
        // These labels are literals rather than resources; bindMapType repeats the same three
        // strings by index, so the two lists must change together.
        val names = arrayOf<CharSequence>("HYBRID", "TERRAIN", "NORMAL")
        val unit = SettingsManager.getRadarTypeUnit()
        builder.setSingleChoiceItems(names, unit) { dialog, which ->
            viewModel.setWidgetStyleIndex(which)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * With no key selected, it shows the current location's name, or the fallback string while
     * that is null. With a key, it looks the key up in locationList and sets the label only on a
     * match. If the list has not arrived or lacks the key, the previous text stays; for example,
     * key "abc" with a list holding only "xyz" changes nothing.
     */
    fun refreshLocationLabel() {
        if (getLocationMode() == 0) {
            binding.tvLocationName.setText(currentLocation?.locationName ?: getString(R.string.my_location))
            return
        }

        val key = locationKey ?: return
        findLocationByKey(key)?.let {
            binding.tvLocationName.text = it.localizedName
        }
    }

    fun findLocationByKey(key: String): LocationListParcelable? {
        // This is a linear scan that returns the first match, so with duplicate keys the earliest
        // entry wins. It returns null when the list is null or nothing matches.
        return locationList?.firstOrNull { it.key == key }
    }

    // 0 when no location key is selected, 1 otherwise
    @ToggleMode
    fun getLocationMode(): Int {
        // An empty string counts the same as null, so "" yields 0.
        return if (locationKey.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is not used, so the root is returned without being attached here.
        return binding.rootLayout
    }

    /**
     * The body is empty, so this fragment adds no work to the base class's surtic hook.
     */
    public override fun surtic() {}

    public override fun onResume() {
        super.onResume()
        try {
            //后台权限
            if (Build.VERSION.SDK_INT >= 29) {
                // This stored flag decides whether coarse location is enough: once it is true,
                // either fine or coarse grants count; before that, only fine does.
                val isDialogFinish = PreferenceHelper.getInstance().getBoolean("shared_preference_finish_permission_dialog", false)

                val hasLocationPermission = if (isDialogFinish) {
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
                }

                val hasBackgroundLocationPermission: Boolean
                // The row is first shown or hidden from the foreground grant, then hidden again
                // below if background access is already held. The net result is that it stays
                // visible only when foreground is granted and background is not. For example, fine
                // granted and background denied leaves the row visible with the switch unchecked.
                if (hasLocationPermission) {
                    //有定位权限
                    binding.llLocationAdvanceBackground.visibility = View.VISIBLE
                    binding.llLocationAdvanceBackgroundLine.visibility = View.VISIBLE
                } else {
                    //没有定位权限
                    binding.llLocationAdvanceBackground.visibility = View.GONE
                    binding.llLocationAdvanceBackgroundLine.visibility = View.GONE
                }
                hasBackgroundLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PERMISSION_GRANTED
                // The switch mirrors the background grant on every resume, so a change made in
                // system settings shows up when the user returns.
                binding.switchLocationAdvanceBackground.isChecked = hasBackgroundLocationPermission
                if (hasBackgroundLocationPermission) {
                    binding.llLocationAdvanceBackground.visibility = View.GONE
                    binding.llLocationAdvanceBackgroundLine.visibility = View.GONE
                }
            } else {
                // ACCESS_BACKGROUND_LOCATION exists only from API 29, so older devices never see
                // this row.
                binding.llLocationAdvanceBackground.visibility = View.GONE
                binding.llLocationAdvanceBackgroundLine.visibility = View.GONE
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // 设置toolbar
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 设置点击事件监听器
        binding.lyTempUnit.setDebouncedClickListener { showTempUnitDialog() }
        binding.lyWindUnit.setDebouncedClickListener { showWindUnitDialog() }
        binding.lyPressureUnit.setDebouncedClickListener { showPressureUnitDialog() }
        binding.lyPrecipUnit.setDebouncedClickListener { showPrecipUnitDialog() }
        binding.lyVisibilityUnit.setDebouncedClickListener { showVisibilityUnitDialog() }
        binding.lyRadarUnit.setDebouncedClickListener { showRadarMapTypeDialog() }
        binding.lyTimeUnit.setDebouncedClickListener { showHourSystemDialog() }
        binding.lyDateUnit.setDebouncedClickListener { showDateFormatDialog() }
        binding.lySwitchNotification.setDebouncedClickListener { viewModel.toggleNotificationBar() }
        binding.lySwitchWeatherDaily.setDebouncedClickListener { viewModel.toggleBriefService() }
        // Taps do nothing until both the saved list and the current location have been delivered
        // by their observers.
        binding.lyLocation.setDebouncedClickListener {
            if (locationList != null
                    && currentLocation != null
            ) {
                DrawerCityManagerActivity.start(requireContext())
            }
        }
        binding.lyRefreshHide.setDebouncedClickListener {
            // switchRefreshHide is set only from this toggle result and from the initial value
            // below; no observer updates it.
            val hide = viewModel.toggleAutoUpdate()
            binding.switchRefreshHide.isChecked = hide
        }
        binding.switchRefreshHide.isChecked = viewModel.getIsLocationAutoEnabled()

        // 根据背景模式调整视图可见性
        when (SettingsManager.getBgType()) {
            0,
            1,
            2,
            6,
            7 -> {
                binding.viewThemeDark.visibility = View.GONE
            }

            3,
            4,
            5,
            8 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }
        }

        binding.llLocationAdvanceBackground.setDebouncedClickListener {
            ForLocationAdvancedDialog().show(parentFragmentManager, "LocationAdvancedDialog")
        }

        // 观察设置变化
        viewModel.getStyleLiveData().observe(viewLifecycleOwner) { bindTempUnit(it) }
        viewModel.getTemperatureUnitLiveData().observe(viewLifecycleOwner) { bindWindSpeedUnit(it) }
        viewModel.getColorLiveData().observe(viewLifecycleOwner) { bindPressureUnit(it) }
        viewModel.getLocationKeyLiveData().observe(viewLifecycleOwner) { setLocationKey(it) }
        viewModel.getSavedLocationsLiveData().observe(viewLifecycleOwner) { setLocationList(it) }
        viewModel.getCurrentLocationLiveData().observe(viewLifecycleOwner) { setCurrentLocation(it) }
        viewModel.getWidgetStyleLiveData().observe(viewLifecycleOwner) { bindHourSystem(it) }
        viewModel.getSelectedIndexLiveData().observe(viewLifecycleOwner) { bindDateFormat(it) }
        viewModel.getIntLiveData().observe(viewLifecycleOwner) { bindPrecipUnit(it) }
        viewModel.getThemeLiveData().observe(viewLifecycleOwner) { bindWindUnit(it) }
        viewModel.getWidgetLiveData().observe(viewLifecycleOwner) { bindMapType(it) }
        viewModel.getLocationEnabledLiveData().observe(viewLifecycleOwner) { bindWeatherDailySwitch(it) }
        viewModel.getPrimaryFlagLiveData().observe(viewLifecycleOwner) { updateRefreshHideSwitch(it) }

        // 设置版本信息
        binding.tvVersion.text = String.format("v%s", AdUtils.getVersionName(requireContext()))
    }

    private fun bindTempUnit(value: Int?) {
        // Both null and any non-zero value satisfy value != 0, so they show Fahrenheit; only 0
        // shows Celsius.
        binding.tvTempUnit.setText(getString(if (value != 0) R.string.string_f else R.string.string_c))
    }

    private fun bindWindSpeedUnit(value: Int?) {
        // A null or out-of-range value matches no branch and leaves the label as it was.
        when (value) {
            0 -> binding.tvWindUnit.setText(R.string.str_kmh)
            1 -> binding.tvWindUnit.setText(R.string.str_mph)
            2 -> binding.tvWindUnit.setText(R.string.str_ms)
            3 -> binding.tvWindUnit.setText(R.string.str_kt)
        }
    }

    private fun bindPressureUnit(value: Int?) {
        // A null value throws at value!!, and an index outside the array throws as well; unlike
        // the when-based binders, nothing is skipped here.
        binding.tvPressureUnit.text = resources.getTextArray(R.array.str_array_pressure_unit)[value!!]
    }

    /**
     * Without this JvmName, the JVM method name would clash with the generated setter of the
     * public var locationKey, which has the same signature.
     */
    @JvmName("updateLocationKey")
    private fun setLocationKey(value: String?) {
        locationKey = value
        refreshLocationLabel()
    }

    /**
     * The JvmName avoids a clash with the generated setter of the public var locationList.
     */
    @JvmName("updateLocationList")
    private fun setLocationList(value: List<LocationListParcelable>?) {
        locationList = value
        refreshLocationLabel()
    }

    /**
     * The JvmName avoids a clash with the generated setter of the public var currentLocation.
     */
    @JvmName("updateCurrentLocation")
    private fun setCurrentLocation(value: LocListBean?) {
        currentLocation = value
        refreshLocationLabel()
    }

    private fun bindHourSystem(value: Int?) {
        when (value) {
            0 -> binding.tvTimeUnit.setText(R.string.string_s_system_12)
            1 -> binding.tvTimeUnit.setText(R.string.string_s_system_24)
        }
    }

    private fun bindDateFormat(value: Int?) {
        when (value) {
            0 -> binding.tvDateUnit.setText(R.string.string_s_dd_mm_yyyy)
            1 -> binding.tvDateUnit.setText(R.string.string_s_mm_dd_yyyy)
            2 -> binding.tvDateUnit.setText(R.string.string_s_yyyy_mm_dd)
        }
    }

    private fun bindPrecipUnit(value: Int?) {
        when (value) {
            0 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_cm)
            1 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_mm)
            2 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_in)
            3 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_percent)
        }
    }

    /**
     * This writes the visibility label, using the same 0 to 2 order as showVisibilityUnitDialog.
     */
    private fun bindWindUnit(value: Int?) {
        when (value) {
            0 -> binding.tvVisibilityUnit.setText(R.string.string_s_km)
            1 -> binding.tvVisibilityUnit.setText(R.string.string_s_mile)
            2 -> binding.tvVisibilityUnit.setText(R.string.string_s_m)
        }
    }

    private fun bindMapType(value: Int?) {
        when (value) {
            0 -> binding.tvWidget.text = "HYBRID"
            1 -> binding.tvWidget.text = "TERRAIN"
            2 -> binding.tvWidget.text = "NORMAL"
        }
    }

    /**
     * This sets switchNotification from the location-enabled stream.
     */
    private fun bindWeatherDailySwitch(value: Boolean) {
        binding.switchNotification.isChecked = value
    }

    /**
     * This sets switchWeatherDaily from the primary-flag stream; switchRefreshHide is not touched
     * here.
     */
    private fun updateRefreshHideSwitch(value: Boolean) {
        binding.switchWeatherDaily.isChecked = value
    }
}
