/*
 * Runs the navigation-drawer settings panel. It lists saved cities through DrawerAdapter, copies
 * unit and toggle preferences from SettingsManager LiveData into labels and switches, and sends
 * row taps through onClick to dialogs, view-model toggles, purchase flows or outside screens.
 * Changes go one way: a dialog or toggle writes through settingViewModel, and the observers set up
 * in onViewCreated redraw the row. The location permission flow is carried by permissionState
 * across the rationale dialog, the personalized dialog and onRequestPermissionsResult, while
 * returnedFromSettings links openNotificationSettings to the next onStart.
 */
package app.main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ads.VipFeatureDialog
import app.base.LocationSetDialogFragment
import events.EventBus
import app.chart.ActivityAdHelper
import app.config.AppConstants
import app.core.CacheUtils
import app.core.FragmentUtils
import app.event.AppEvent
import event.MainEvent
import app.core.AnalysisUtils
import app.settings.MainViewModel
import app.settings.SettingsManager
import helpers.postQuietlyDelayed
import app.ui.binding.DrawerFragmentBinding
import app.ui.binding.DrawerLayoutBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity
import com.calnomex.dimension.willow.rise.suns.model.WrapCityBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.settings.SettingsActivity
import com.calnomex.dimension.willow.rise.suns.util.ActivityIntents
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.calnomex.dimension.willow.rise.suns.views.FineLinearLayoutManager
import live.weather.vitality.local.channel.forecast.R
import rateus.RateUsDialog
import dagger.hilt.android.AndroidEntryPoint
import androidx.browser.customtabs.CustomTabsIntent
import unnamed.StatusBarUtil

/**
 * settingViewModel is assigned in onViewCreated, so every handler that uses it assumes the view
 * was created first. onStart only touches it after openNotificationSettings has set
 * returnedFromSettings.
 */
@AndroidEntryPoint
class MainSettingsFragment : BaseFragment2(), View.OnClickListener, ActionCallback {

    companion object {
        /**
         * Request codes passed to requestPermissions. onRequestPermissionsResult branches on them
         * to tell the location result from the notification one.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 18
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 21
    }

    private lateinit var settingViewModel: MainViewModel

    /**
     * Created in onViewCreated with its own inflated header layout. The saved-locations and
     * current-location observers push data into it.
     */
    private lateinit var adapter: DrawerAdapter
    /**
     * Inflated on first access with no parent and kept for the fragment's lifetime, so
     * onCreateView returns the same view object each time it runs.
     */
    val binding: DrawerFragmentBinding by lazy {
        DrawerFragmentBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    /**
     * Set after the user is sent to a settings screen. onStart reads and clears it so the
     * follow-up runs once per visit.
     */
    private var returnedFromSettings = false

    /**
     * Location flow state. It is 0 after the rationale dialog's Allow, 1 once a denial is handled
     * or the personalized dialog shows, and 2 after that dialog's Allow.
     * onRequestPermissionsResult retries or shows the personalized dialog only while it is 0; any
     * other value just posts settingsChanged on denial.
     */
    private var permissionState = 0

    /**
     * Resolved on first use and cached. It is null when the host activity does not implement
     * DrawerCloseListener, and then every onCloseDrawer safe call is skipped.
     */
    val drawerHost: DrawerCloseListener? by lazy { activity as? DrawerCloseListener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding root; inflater and container are not used.
        return binding.root
    }

    /**
     * The dialog can't be dismissed by tapping outside. Don't allow closes it and leaves
     * permissionState at 1. Allow moves it to 2, so a further denial ends the flow instead of
     * coming back here.
     */
    fun showPersonalizedDialog() {
        permissionState = 1
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.string_s_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { dialog, _ ->
                dialog.dismiss()
                permissionState = 2
                requestLocationPermission()
            }
            .setNegativeButton(R.string.string_s_dont_allow) { _, _ -> }
            .show()
    }

    private fun showLocationKeyPicker(message: String, key: String) {
        if (!SettingsManager.isDShow()) {
            val dialog = FragmentUtils.showFragment(
                LocationSetDialogFragment::class.java,
                childFragmentManager
            )
            dialog.message = message
            dialog.okCallback = { settingViewModel.updateLocationKey(key) }
        }
    }

    /**
     * appCompatActivity is asserted non-null, so this must only run while the fragment is
     * attached.
     */
    private fun requestLocationPermission() {
        val activity = appCompatActivity!!
        // Without a rationale to show for either permission, the request can no longer be made here
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                "android.permission.ACCESS_FINE_LOCATION"
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
        ) {
            // Event 1 passes the case to whoever handles MainEvent, which is likely
            // the system settings route because no request is made here.
            EventBus.post(MainEvent(1))
            return
        }
        // API 30 and up asks only for fine and coarse location, API 29 adds background location to
        // the same request, and older versions get the fine and coarse pair. Each branch swallows
        // exceptions from requestPermissions and calls System.gc() on OutOfMemoryError.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                try {
                    requestPermissions(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                } catch (_: Exception) {
                }
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                try {
                    requestPermissions(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        ),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                } catch (_: Exception) {
                }
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        } else {
            try {
                try {
                    requestPermissions(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                } catch (_: Exception) {
                }
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Item order matches the precip observer: 0 cm, 1 mm, 2 in, 3 percent. The stored format
     * preselects a row, and the tapped index goes to settingViewModel.setRefreshInterval before
     * the dialog dismisses. This method does not set the row label; only the getPrecipFormatLive
     * observer does.
     */
    private fun showPrecipUnitDialog() {
        val strings = arrayOf<CharSequence>(
            getString(R.string.string_s_precip_cm),
            getString(R.string.string_s_precip_mm),
            getString(R.string.string_s_precip_in),
            getString(R.string.string_s_precip_percent)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_pitation_unit)
        builder.setSingleChoiceItems(
            strings,
            SettingsManager.getPrecipFormat()
        ) { dialog, index ->
            settingViewModel.setRefreshInterval(index)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Options come from str_array_pressure_unit, the same array the pressure observer indexes, so
     * the chosen index and the shown label share one range.
     */
    private fun showPressureUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.str_pressure_unit)
        builder.setSingleChoiceItems(
            R.array.str_array_pressure_unit,
            SettingsManager.getPressureUnit()
        ) { dialog, index ->
            settingViewModel.setUnitIndex(index)
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Collapses the selection to 0 or 1: index 0 stays 0 and any other row becomes 1. This matches
     * the observer, which shows C for 0 and F for everything else.
     */
    private fun showTempUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_temparute_unit)
        builder.setSingleChoiceItems(
            R.array.string_list_temp_unit,
            SettingsManager.getTempUnit()
        ) { dialog, which ->
            settingViewModel.setPrimaryIndex(if (which == 0) 0 else 1)
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Item order is km, mile, m, the same as the visibility observer's when branch, where any
     * index above 1 shows m.
     */
    private fun showVisibilityUnitDialog() {
        val items = arrayOf<CharSequence>(
            getString(R.string.string_s_km),
            getString(R.string.string_s_mile),
            getString(R.string.string_s_m)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_unit_visibility)
        builder.setSingleChoiceItems(
            items,
            SettingsManager.getVisibilityUnit()
        ) { dialog, index ->
            settingViewModel.setModeIndex(index)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The observer labels 0 km/h, 1 mph, 2 m/s and anything else knots, so the array order has to
     * stay aligned with those branches.
     */
    private fun showWindUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_wind_unit)
        builder.setSingleChoiceItems(
            R.array.str_array_wind_unit,
            SettingsManager.getWindUnit()
        ) { dialog, index ->
            settingViewModel.setWidthIndex(index)
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Shown when a city with no location key is tapped without location permission. Allow resets
     * permissionState to 0, so a denial in onRequestPermissionsResult takes the retry path. No
     * thanks sets it to 1 and goes straight to showPersonalizedDialog, whose failures are
     * swallowed.
     */
    fun showLocationPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.string_s_allow_access_permission)
            .setMessage(
                "${resources.getString(R.string.string_s_location_tip_5)}\n${
                    resources.getString(
                        R.string.string_s_location_tip_4
                    )
                }"
            )
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { dialog, _ ->
                permissionState = 0
                requestLocationPermission()
                dialog.cancel()
            }
            .setNegativeButton(R.string.string_s_no_thanks) { dialog, _ ->
                permissionState = 1
                dialog.cancel()
                try {
                    showPersonalizedDialog()
                } catch (_: Exception) {
                } catch (_: OutOfMemoryError) {
                    System.gc()
                }
            }
            .show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        settingViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding.recyclerView.setLayoutManager(FineLinearLayoutManager(requireContext()))
        // The adapter gets a separately inflated header layout with no parent.
        adapter = DrawerAdapter(
            DrawerLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), null, false
            )
        )
        adapter.manageClick = {
            drawerHost?.onCloseDrawer()
            DrawerCityManagerActivity.start(requireContext())
        }
        // A city whose locationKey is null or empty, tapped while App.instance reports no location
        // permission, opens the rationale dialog. In every other case the key goes to
        // setDefaultCity; it may still be empty when permission is held.
        adapter.cityClick = { location: WrapCityBean ->
            drawerHost?.onCloseDrawer()
            val hasKey = !location.locationKey.isNullOrEmpty()
            if (!hasKey && !App.instance.hasLocationPermission()) {
                showLocationPermissionRationale()
            } else {
                settingViewModel.setDefaultCity(location.locationKey)
            }
        }
        binding.recyclerView.setAdapter(adapter)

        // All rows share onClick, which dispatches on the view id.
        binding.iconSettings.setOnClickListener(this)
        binding.lyNotiicationSwitch.setOnClickListener(this)
        binding.lyClear.setOnClickListener(this)
        binding.lyDailyWeather.setOnClickListener(this)
        binding.lyBackground.setOnClickListener(this)
        binding.lyNightInfo.setOnClickListener(this)
        binding.lyTempUnit.setOnClickListener(this)
        binding.lyWinUnit.setOnClickListener(this)
        binding.lyPressureUnit.setOnClickListener(this)
        binding.lyPrecipUnit.setOnClickListener(this)
        binding.lyVisibilityUnit.setOnClickListener(this)
        binding.lyRate.setOnClickListener(this)
        binding.lyFeedback.setOnClickListener(this)
        binding.lyPrivacyPolicy.setOnClickListener(this)
        binding.lySetting.setOnClickListener(this)
        binding.lyRemoveAd.setOnClickListener(this)
        binding.lyPremiumPro.setOnClickListener(this)


        // Values 0 and 2 of dd_master_light_new hide both purchase rows. Any other value,
        // including the default 3 when the key is missing, shows them here, and the later check
        // may hide them again based on purchase state.
        if (PreferenceHelper.getInstance()
                .getInt(
                    "dd_master_light_new",
                    3
                ) == 0 || PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 2
        ) {
            binding.lyRemoveAd.setVisibility(View.GONE)
            binding.lyPremiumPro.setVisibility(View.GONE)
        } else {
            binding.lyRemoveAd.setVisibility(View.VISIBLE)
            binding.lyPremiumPro.setVisibility(View.VISIBLE)
        }

        // On API 33 and up the switch is checked only when the stored flag is true and
        // POST_NOTIFICATIONS is granted, so a revoked permission shows as off without changing the
        // stored flag. A null value counts as false on every version.
        SettingsManager.getNotificationLive()
            .observe(viewLifecycleOwner) { e: Boolean? ->
                if (Build.VERSION.SDK_INT >= 33) {
                    binding.switchNotification.setChecked(
                        ((e == true) && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                            requireContext(),
                            "android.permission.POST_NOTIFICATIONS"
                        )))
                    )
                } else {
                    binding.switchNotification.setChecked(e == true)
                }
            }
        SettingsManager.getDailyWeatherLive()
            .observe(viewLifecycleOwner) { e: Boolean? ->
                binding.switchDailyWeather.setChecked(e == true)
            }
        SettingsManager.getBackgroundLive()
            .observe(viewLifecycleOwner) { e: Boolean? ->
                binding.switchBackground.setChecked(
                    e == true
                )
            }
        // Null, like any value other than 0, shows Fahrenheit.
        SettingsManager.getTempUnitLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                binding.tvTempUnit.setText(
                    getString(if (e == 0) R.string.string_c else R.string.string_f)
                )
            }
        SettingsManager.getWindUnitLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                binding.tvWindUnit.setText(
                    when (e) {
                        0 -> getString(R.string.str_kmh)
                        1 -> getString(R.string.str_mph)
                        2 -> getString(R.string.str_ms)
                        else -> getString(R.string.str_kt)
                    }
                )
            }
        // Uses e!! as the array index, so the stored value must be non-null and within
        // str_array_pressure_unit.
        SettingsManager.getPressureUnitLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                binding.tvPressureUnit.setText(
                    resources.getTextArray(R.array.str_array_pressure_unit)[e!!]
                )
            }
        // Null and any value above 2 both fall to the percent label.
        SettingsManager.getPrecipFormatLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                binding.tvPrecipUnit.setText(
                    when (e) {
                        0 -> getString(R.string.string_s_precip_cm)
                        1 -> getString(R.string.string_s_precip_mm)
                        2 -> getString(R.string.string_s_precip_in)
                        else -> getString(R.string.string_s_precip_percent)
                    }
                )
            }
        SettingsManager.getVisibilityUnitLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                binding.tvVisibilityUnit.setText(
                    when (e) {
                        0 -> getString(R.string.string_s_km)
                        1 -> getString(R.string.string_s_mile)
                        else -> getString(R.string.string_s_m)
                    }
                )
            }
        // Each saved-locations emission replaces the adapter data. The current-location observer
        // sets only the name, or null when no location is emitted, and prints any exception from
        // the setter instead of throwing it.
        settingViewModel.getSavedLocationsLiveData()
            .observe(viewLifecycleOwner) { e -> adapter.setData(e) }
        settingViewModel.getCurrentLocationLiveData()
            .observe(viewLifecycleOwner) { e: LocListBean? ->
                try {
                    adapter.currentLocationName = e?.locationName
                } catch (e2: Throwable) {
                    e2.printStackTrace()
                }
            }

        // The night row switch follows getHasLocationKeyLiveData rather than a SettingsManager
        // flag.
        settingViewModel.getHasLocationKeyLiveData()
            .observe(viewLifecycleOwner) { e: Boolean ->
                binding.switchNight.setChecked(e)
            }



        // When purchases are offered, row visibility follows PremiumStore. Each row disappears
        // once its purchase state emits true and stays visible while it is false, overriding the
        // visibility set earlier.
        if (PreferenceHelper.getInstance()
                .getInt(
                    "dd_master_light_new",
                    3
                ) == 0 || PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 2
        ) {
            binding.lyRemoveAd.setVisibility(View.GONE)
            binding.lyPremiumPro.setVisibility(View.GONE)
        } else {
            PremiumStore.getRemoveAdsState().observe(
                viewLifecycleOwner
            ) { e: Boolean ->
                binding.lyRemoveAd.setVisibility(
                    if (!e) View.VISIBLE else View.GONE
                )
            }
            PremiumStore.getVipFeatureState().observe(
                viewLifecycleOwner
            ) { e: Boolean ->
                binding.lyPremiumPro.setVisibility(
                    if (!e) View.VISIBLE else View.GONE
                )
            }
        }

        // Background types 3, 4, 5 and 8 show viewThemeDark, and 0, 1, 2, 6 and 7 hide it. Any
        // other value, including null, leaves the view as it was.
        SettingsManager.getBgTypeLive()
            .observe(viewLifecycleOwner) { e: Int? ->
                when (e) {
                    0, 1, 2, 6, 7 -> binding.viewThemeDark.setVisibility(View.GONE)
                    3, 4, 5, 8 -> binding.viewThemeDark.setVisibility(View.VISIBLE)
                    else -> {}
                }
            }
    }

    override fun onClick(v: View?) {
        if (v == null) return

        // Disabling the tapped view blocks double taps until the runnable scheduled for 200 ms
        // re-enables it.
        v.setEnabled(false)
        Runnable { v.setEnabled(true) }.postQuietlyDelayed(
            200
        )

        val id = v.id
        if (id == R.id.ly_rate) {
            drawerHost?.onCloseDrawer()
            // Scheduled 1 ms after the re-enable runnable, once onCloseDrawer has already been
            // called.
            Runnable { RateUsDialog.show(childFragmentManager) }.postQuietlyDelayed(
                201
            )
        } else if (id == R.id.icon_settings || id == R.id.ly_setting) {
            drawerHost?.onCloseDrawer()
            SettingsActivity.launch(v.context)
        } else if (id == R.id.ly_notiication_switch) {
            // Below API 33 (TIRAMISU) there is no runtime notification permission, so the toggle
            // runs directly. On newer versions without a rationale flag, the user goes to the
            // notification settings screen. With one, the permission is requested under
            // NOTIFICATION_PERMISSION_REQUEST_CODE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                settingViewModel.toggleNotificationBar();
            } else {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        requireContext(),
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    settingViewModel.toggleNotificationBar();
                } else {
                    val activity = requireActivity()
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                        openNotificationSettings()
                    } else {
                        requestPermissions(
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            NOTIFICATION_PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
        } else if (id == R.id.ly_clear) {
            // Clears the cache and stops location updates at once, then posts settingsChanged 1.5
            // s later.
            CacheUtils.clearCache(v.context)
            settingViewModel.stopLocationUpdates()
            Runnable { EventBus.post(AppEvent(AppEvent.settingsChanged)) }.postQuietlyDelayed(
                1500
            )
        } else if (id == R.id.ly_daily_weather) {
            settingViewModel.toggleBriefService()
        } else if (id == R.id.ly_night_info) {
            settingViewModel.toggleDisplayMode()
        } else if (id == R.id.ly_background) {
            settingViewModel.toggleHourlyForecast()
        } else if (id == R.id.ly_temp_unit) {
            showTempUnitDialog()
        } else if (id == R.id.ly_win_unit) {
            showWindUnitDialog()
        } else if (id == R.id.ly_pressure_unit) {
            showPressureUnitDialog()
        } else if (id == R.id.ly_precip_unit) {
            showPrecipUnitDialog()
        } else if (id == R.id.ly_visibility_unit) {
            showVisibilityUnitDialog()
        } else if (id == R.id.ly_remove_ad) {
            AnalysisUtils.logEvent(
                "BillingRepository",
                "EVENT_BUY_VIP"
            )
            // This reuses MainEvent with code 0 for the remove-ads purchase, and its
            // subscriber tells it apart from code 1, which is posted when the location request
            // cannot be shown.
            EventBus.post(MainEvent(0))
        } else if (id == R.id.ly_premium_pro) {
            AnalysisUtils.logEvent(
                "BillingRepository",
                "EVENT_BUY_VIP_PREMIUM"
            )
            // Premium opens VipFeatureDialog in the child fragment manager instead of going
            // through MainEvent.
            FragmentUtils.showFragment(
                VipFeatureDialog::class.java,
                childFragmentManager
            )
        } else if (id == R.id.ly_feedback) {
            // The message/rfc822 type limits the chooser to apps that handle email. The subject
            // carries the app version name and the body starts empty.
            val email = Intent(Intent.ACTION_SEND)
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.FEEDBACK_EMAIL))
            email.putExtra(
                Intent.EXTRA_SUBJECT,
                "Weather feedback-v" + AdUtils.getVersionName(requireContext())
            )
            email.putExtra(Intent.EXTRA_TEXT, "")
            email.setType("message/rfc822")
            v.context.startActivity(Intent.createChooser(email, "Choose an Email client :"))
        } else if (id == R.id.ly_privacy_policy) {
            drawerHost?.onCloseDrawer()
            // Custom Tabs use the primary color for the toolbar and the accent color for the
            // secondary toolbar. When ActivityIntents reports they are unavailable, the URL opens
            // in a browser instead.
            if (ActivityIntents.canUseCustomTabs(v.context)) {
                val appColor = ContextCompat
                    .getColorStateList(requireContext(), R.color.colorPrimary)!!.getDefaultColor()
                val color = v.getResources().getColor(R.color.colorAccent)
                val colorBar = CustomTabsIntent.Builder()
                colorBar.setToolbarColor(appColor)
                colorBar.setSecondaryToolbarColor(color)
                val customTabsIntent = colorBar.build()
                customTabsIntent.launchUrl(
                    v.context,
                    Uri.parse(AppConstants.PRIVACY_POLICY_URL)
                )
            } else {
                ActivityIntents.openInBrowser(
                    v.context,
                    AppConstants.PRIVACY_POLICY_URL
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results that arrive after detach are dropped, since the handlers below need a context
        // and the view model.
        if (isDetached) {
            return
        }
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // When granted, clears the remove-location setting, then posts locationReady and
            // settingsChanged.
            if (App.instance.hasLocationPermission()) {
                SettingsManager.getRemoveLocation()
                SettingsManager.getRemoveLocation()
                SettingsManager.setRemoveLocation(false)
                EventBus.post(AppEvent(AppEvent.locationReady))
                EventBus.post(AppEvent(AppEvent.settingsChanged))
                return
            } else {
                // Example: the first denial after the rationale's Allow (state 0) moves the state
                // to 1 and records that the permission dialog finished. If coarse was granted but
                // fine was not, the request runs again; otherwise the personalized dialog opens. A
                // denial with state 1 or 2 only posts settingsChanged.
                if (permissionState == 0) {
                    permissionState = 1
                    PreferenceHelper.getInstance()
                        .putBoolean("shared_preference_finish_permission_dialog", true, false)
                    if ((ContextCompat
                            .checkSelfPermission(
                                requireContext(),
                                "android.permission.ACCESS_FINE_LOCATION"
                            )
                            != PackageManager.PERMISSION_GRANTED) && (ContextCompat
                            .checkSelfPermission(
                                requireContext(),
                                "android.permission.ACCESS_COARSE_LOCATION"
                            ) == PackageManager.PERMISSION_GRANTED)
                    ) {
                        requestLocationPermission()
                        return
                    }
                    showPersonalizedDialog()
                } else {
                    EventBus.post(AppEvent(AppEvent.settingsChanged))
                }
            }
            return
        }
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // grantResults[0] == 0 is PackageManager.PERMISSION_GRANTED. An empty array, which
            // Android sends for an interrupted request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                settingViewModel.toggleNotificationBar();
                settingViewModel.toggleNotificationBar();
            }
        }
    }

    /**
     * Runs only below API 29 (Q). Padding falls back from the status bar height to
     * ActivityAdHelper's height and then to 25 pixels: status bar 0 with helper 63 gives 63, and
     * both 0 gives 25. The value becomes top padding and is saved as DrawerPaddingHeight; any
     * throwable is printed and ignored.
     */
    override fun onAction() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val activity = requireActivity()
                var paddingHeight: Int = StatusBarUtil.getStatusBarHeight(activity)
                val activity2 = requireActivity()
                val fallbackHeight = ActivityAdHelper.getHeight(activity2)
                if (paddingHeight <= 0) {
                    if (fallbackHeight > 0) {
                        paddingHeight = fallbackHeight
                    } else {
                        paddingHeight = 25
                    }
                }

                binding.appBarLayout.setPadding(0, paddingHeight, 0, 0)
                PreferenceHelper.getInstance().putInt("DrawerPaddingHeight", paddingHeight, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the app notification settings screen with both the app_package/app_uid extras and the
     * standard EXTRA_APP_PACKAGE key. If starting it throws, it falls back to the app details
     * screen. returnedFromSettings is set only when one of the two launches returns without
     * throwing.
     */
    fun openNotificationSettings() {
        try {
            val intent = Intent()
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra("app_package", requireContext().getApplicationInfo().packageName)
            intent.putExtra(
                "android.provider.extra.APP_PACKAGE",
                requireContext().getApplicationInfo().packageName
            )
            intent.putExtra("app_uid", requireContext().getApplicationInfo().uid)
            startActivity(intent)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            val intent = Intent()
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(
                Uri.fromParts(
                    "package",
                    requireContext().getApplicationInfo().packageName,
                    null
                )
            )
            startActivity(intent)
        }
        returnedFromSettings = true
    }

    /**
     * The flag is cleared before the view-model calls, so they run once per settings visit even if
     * they throw.
     */
    override fun onStart() {
        super.onStart()
        if (returnedFromSettings) {
            returnedFromSettings = false
            settingViewModel.toggleNotificationBar();
            settingViewModel.toggleNotificationBar();
        }
    }

    override fun surtic() {
    }
}
