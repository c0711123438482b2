/*
 * Shows the saved cities and a row for the current location, and lets the user open a city on the
 * home pager, reorder or delete cities, pick a default city and grant location permission.
 * onViewCreated hands off to initData, which sets up the click handlers, builds the
 * LocationInfoAdapter with an ItemTouchHelper, and observes LiveData from ForHomeLocationViewModel
 * and SettingsManager. Each observer pushes its data into the adapter or the header views. Edit
 * mode is held in adapter.enableDrag; updateDragState keeps the icons in step with it and, when
 * edit mode ends, writes a changed order back through the view model. The permission flow advances
 * permissionStage across showPermissionDialog, showPersonalizedDialog and
 * onRequestPermissionsResult, and its outcome is posted as AppEvent values on EventBus.
 */
package app.citymanager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.ads.InterstitialAdManager
import app.base.LocationSetDialogFragment
import app.base.LocationStore
import app.core.FragmentUtils
import app.core.WeatherIconMapper
import app.core.areEqual
import app.core.setDebouncedClickListener
import app.event.AppEvent
import events.EventBus
import event.MainEvent
import app.settings.SettingsManager
import helpers.postQuietlyDelayed
import app.ui.binding.FragmentLocationManagerBinding
import formatting.TemperatureFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity
import com.calnomex.dimension.willow.rise.suns.locations.LocationInfoAdapter
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

/**
 * viewModel and adapter are lateinit and are first assigned in initData, so no handler or
 * lifecycle callback may read them before onViewCreated has run.
 */
@AndroidEntryPoint
class HomeCityManagerFragment : BaseFragment() {

    /**
     * This request code goes to every requestPermissions call; onRequestPermissionsResult returns
     * at once for results that carry any other code.
     */
    private val locationPermissionRequestCode = 18
    /**
     * Step of the permission flow. It is 0 after Allow in the first dialog, and 1 after No thanks
     * or while the personalized dialog is up. It is 2 after Allow in that second dialog. Only
     * stage 0 lets a denial lead to a retry or to the personalized dialog; any other stage makes a
     * denial post EVENT_LOCATION_OFF.
     */
    private var permissionStage = 0

    /**
     * The binding is built once, from the fragment's own layoutInflater, on its first read. Any
     * later onCreateView returns this same root view rather than inflating a new one.
     */
    val binding by lazy { FragmentLocationManagerBinding.inflate(layoutInflater) }
    /**
     * Obtained with ViewModelProvider(this) in initData, so the instance belongs to this fragment
     * and is shared by all observers and handlers below.
     */
    lateinit var viewModel: ForHomeLocationViewModel
    /**
     * Its enableDrag flag is the edit-mode state that the edit button, row taps, deletes, hiding
     * and back handling all read or reset.
     */
    lateinit var adapter: LocationInfoAdapter


    /**
     * Last weather data for the current location, stored by onTodayChanged. updateWeatherIcon and
     * updateWeatherIconNight redraw from it when a setting changes, without a new load.
     */
    private var today:TodayParcelable?=null

    companion object {
        const val TAG = "HomeCityManagerFragment"
    }

    override fun surtic() {

    }

    /**
     * The inflater and container are not used; the view comes from the lazy binding, and all
     * wiring waits for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Setup runs in three try blocks, so a throw in one block is printed and the later blocks
     * still run. The first block must get as far as creating viewModel and adapter, because the
     * observers and handlers in the second block use both.
     */
    private fun initData(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // With the safe call, the toolbar is not made the action bar when the base's
            // appCompatActivity is null; the navigation listener below is still set.
            appCompatActivity?.setSupportActionBar(binding.toolbar)
            viewModel = ViewModelProvider(this)[ForHomeLocationViewModel::class.java]

            // 菜单/返回
            binding.toolbar.setNavigationOnClickListener {
                (activity as MainActivity).backToNavViewHome()
            }

            // 添加新城市
            binding.btnAddCity.setOnClickListener {
                try {
                    // Request code 2 is the one onActivityResult handles, where the returned key
                    // leads to the alternate set-default dialog.
                    CityManagerSearchActivity.startForResult(this, 2)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            // 顶部“我的当前位置”行
            binding.lyMyLocation.setDebouncedClickListener {
                // In edit mode this opens the set-default dialog for the current location;
                // otherwise it switches the home pager to the current location.
                selectMyLocation()
            }

            // RecyclerView 初始化
            binding.btnEdit.setOnClickListener { view ->
                try {
                    // Toggles edit mode. Entering it shows a hint toast first. Both directions go
                    // through updateDragState, which swaps the icons and, on leaving, saves an
                    // order that differs from the view model's list.
                    if (!adapter.enableDrag) {
                        Toast.makeText(requireContext(), R.string.string_s_drage_order, Toast.LENGTH_SHORT)
                            .show()
                        adapter.enableDrag = true
                        updateDragState()
                    } else {
                        adapter.enableDrag = false
                        updateDragState()
                    }
                }catch (e:Exception){

                }catch (e:OutOfMemoryError){
                    System.gc()
                }

            }

            // The adapter is created after the listeners above but before the observers in the
            // next block are registered, because every observer writes into it.
            adapter = LocationInfoAdapter()
            // Row taps and delete requests come back to this fragment. For a tap,
            // selectLocationItem chooses between navigation and the default-city dialog depending
            // on edit mode.
            adapter.itemClickedListenr = { item -> selectLocationItem(item) }
            adapter.deleteItemListener = { item -> deleteLocation(item) }

            binding.recyclerView.adapter = adapter
            // The touch helper works on the adapter. updateDragState later compares adapter.data
            // with viewModel.addedLocations to decide whether the order must be saved.
            ItemTouchHelper(CityItemTouchCallback(adapter))
                .attachToRecyclerView(binding.recyclerView)





            // Sets the first header state from the permission alone: without it the clLocNone
            // prompt shows, with it the my-location row shows. The removed-location check and the
            // observers below may change this again.
            if (!App.instance.hasLocationPermission()) {
                binding.clLocNone.visibility = View.VISIBLE
                binding.lyMyLocation.visibility = View.GONE
            } else {
                binding.clLocNone.visibility = View.GONE
                binding.lyMyLocation.visibility = View.VISIBLE
            }

            // A swipe only reloads the city list. The spinner is stopped by onLocationMapChanged,
            // or by applyAddedLocations when the list is empty.
            binding.swipeRefreshLayout.setOnRefreshListener {
                onSwipeRefresh()
            }


        }catch (t:Throwable){
            t.printStackTrace()
        }

        try {
            // 观察选中key（用于显示默认标记）
            val selectedObserver = viewModel
            // All observers use viewLifecycleOwner, so their callbacks stop with the view. The
            // selected key decides whether the my-location row carries the default marker.
            SettingsManager.getSelectedLocationLive()
                .observe(viewLifecycleOwner) { key ->
                    onSelectedKeyChanged(key)
                }

            // 观察已添加城市列表
            viewModel.getAddedLocationsLiveData().observe(viewLifecycleOwner) { list ->
                applyAddedLocations(list)
            }

            // 今日信息映射（温度/天气）
            viewModel.getWeatherTodayMapLiveData().observe(viewLifecycleOwner) { map ->
                onLocationMapChanged(map)
            }

            // 设置页图标类型变更
            SettingsManager.getIconLive().observe(viewLifecycleOwner) { key ->
                updateWeatherIcon(key)
            }
            // A change of background type redraws the icon, the background and the overlay through
            // updateWeatherIconNight.
            SettingsManager.getBgTypeLive().observe(viewLifecycleOwner) { key ->
                updateWeatherIconNight(key)
            }

            // Weather for the current location drives the header row and the background through
            // onTodayChanged.
            viewModel.getWeatherLiveData().observe(viewLifecycleOwner){ resource ->
                onTodayChanged(resource)
            }

            // 当前定位信息
            viewModel.getCurrentLocationLiveData().observe(viewLifecycleOwner) { value ->
                showCurrentLocation(value)
            }

            // A location the user has removed overrides the permission check above, so the prompt
            // shows even when permission is granted.
            if (SettingsManager.getRemoveLocation() == true){
                binding.clLocNone.visibility = View.VISIBLE
                binding.lyMyLocation.visibility = View.GONE
            }

            // onResume loads the list again each time the fragment resumes, including right after
            // this first load.
            viewModel.loadCityList(requireContext())


            // 右上角删除按钮：非本地
            binding.ivDelete.setOnClickListener { view ->
                SettingsManager.setLastLocal("")
                // The delete icon removes the current-location entry. It clears the last local
                // value and the stored local name and key, ends edit mode and sets the removed
                // flag.
                LocationStore.setLocalName(null)

                LocationStore.setLocationKey(null)


                // Ending edit mode here also saves a pending reorder, as deleteLocation does.
                adapter.enableDrag = false
                updateDragState()


                // applyAddedLocations, the clLocNone handler and the personalized dialog all read
                // this flag later.
                SettingsManager.setRemoveLocation(true)


                // With no default city chosen, the home screen falls back to the first saved city.
                // With no saved cities, the stored city fields are cleared, the view model key
                // becomes null and NotificationService is stopped, the same steps as in
                // applyAddedLocations.
                if (SettingsManager.getSelectedLocation() == null){
                    //没有设置首页默认
                    if (!adapter.data.isNullOrEmpty()){
                        viewModel.updateLocationKey(adapter.data!!.first().key)
                    }else{
                        LocationStore.setCityName(null)
                        LocationStore.setCityKey(null)
                        LocationStore.setCityLat(null)
                        LocationStore.setCityLon(null)
                        viewModel.updateLocationKey(null)
                        NotificationService.stopService(requireContext())
                    }
                }


                // Posts the location refresh event only when permission is held.
                if (App.instance.hasLocationPermission()) {
                    //扔出定位刷新事件
                    EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_REFRESH))
                }
            }

            // 左/中卡片：没有定位权限 -> 显示开关并引导授权
            binding.clLocNone.setOnClickListener { view ->
                if (App.instance.hasLocationPermission()) {
                    //加载默认城市
                    if (SettingsManager.getRemoveLocation() == true){
                        // A fresh fetch is started only when the location was marked removed. In
                        // both cases the spinner shows until onTodayChanged or showCurrentLocation
                        // hides it, and the removed flag is cleared.
                        viewModel.refreshCurrentLocation(requireContext())
                    }
                    binding.pbLocateLoading.visibility = View.VISIBLE
                    SettingsManager.setRemoveLocation(false)
                } else {
                    // Without permission the two-step dialog flow starts, beginning at stage 0 or
                    // 1 depending on the button pressed.
                    showPermissionDialog()
                }
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }

        try {
            // The cast needs the host to be MainActivity and the !! needs nav_view to exist. If
            // either fails, the catch prints the error and no margin listener is added.
            val bottomNavView = (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.nav_view)!!

            // 使用 ViewTreeObserver 确保布局完成后再设置底部边距
            bottomNavView.viewTreeObserver.addOnGlobalLayoutListener {
                adjustBottomMargin(bottomNavView)
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    private fun adjustBottomMargin(bottomNavView:BottomNavigationView) {
        // Global layout callbacks fire before measurement has finished with height 0. Skipping
        // those keeps the list from losing its bottom margin. The listener is never removed, so
        // the margin follows every later height change of the navigation bar.
        // An unchanged margin is not set again: setting it lays out anew and calls this listener again.
        if (bottomNavView.height > 0 && (binding.rlCityManagerSrf.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin != bottomNavView.height) {
            // 设置列表容器底部边距
            val layoutParams = binding.rlCityManagerSrf.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = bottomNavView.height
            binding.rlCityManagerSrf.layoutParams = layoutParams
        }
    }


    /**
     * A null or empty key means no city is the default, so the marker on the my-location row
     * shows. For example, key "k1" hides that marker, and "k1" is handed to adapter.selectedKey.
     */
    private fun onSelectedKeyChanged(key: String?) {
        binding.ivDefaultCity.visibility = if (key.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.selectedKey = key
    }

    /**
     * Hides the spinner in every case. A null resource puts the prompt in place of the my-location
     * row. Otherwise the row shows and, when the resource holds data, the temperature, icon and
     * background are drawn from it.
     */
    private fun onTodayChanged(today: Resource<TodayParcelable>?) {
        binding.pbLocateLoading.visibility = View.GONE

        if (today == null){
            binding.clLocNone.visibility = View.VISIBLE
            binding.lyMyLocation.visibility = View.GONE
            return
        }

        binding.clLocNone.visibility = View.GONE
        binding.lyMyLocation.visibility = View.VISIBLE


        // Stored even when the data is null. After that, the later icon and background refreshes
        // only set the overlay until new data arrives.
        this.today = today.data
        // 显示当前城市的今日温度与图标
        val t = today.data

        if (t!=null) {
            // Temperature unit 0 picks tempC with the string_c suffix; any other unit picks tempF
            // with string_f. For example, tempC 21 under unit 0 is the formatted 21 followed by
            // the string_c text.
            binding.tvTemp.text = "${TemperatureFormatter.format(
                if (SettingsManager.getTempUnit() == 0) t.tempC else t.tempF
            )}${context?.getString(if (SettingsManager.getTempUnit() == 0) R.string.string_c else R.string.string_f)}"
            val iconId = t.iconId
            if (iconId != null) {


                with(binding) {
                    ivWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(iconId, false))
                    // The background type picks the image family and the dark overlay. Types 0 to
                    // 2 use the simple, regular and art V11 backgrounds without the overlay, and 3
                    // to 5 use the same backgrounds with it. Types 6 and 7 use the effect colour,
                    // and 8 uses black with the overlay. Any other value leaves both views as they
                    // were.
                    when (SettingsManager.getBgType()) {
                        0 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        1 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        2 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        3 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        4 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        5 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        6 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getEffectColorRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        7 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getEffectColorRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }


                        8 -> {
                            //背景暗色
                            ivBg.setImageResource(R.color.black)
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }
                    }

                }

            }

        }
    }

    /**
     * A null map is ignored and leaves a running swipe spinner as it is. Any other map replaces
     * adapter.data1 and ends the refresh.
     */
    private fun onLocationMapChanged(map: Map<String, TodayParcelable>?) {
        if (map == null) return
        adapter.data1 = map
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Hands the saved list to the adapter. When no default city is set, it also decides what the
     * home screen shows. With permission and no removed location, the view model key is set to
     * null. Otherwise the first saved city's key is used, and with no cities the stored city
     * fields are cleared and NotificationService is stopped.
     */
    private fun applyAddedLocations(list: List<LocationListParcelable>?) {
        adapter.data = list

        // Only an empty list stops the spinner here. A non-empty list leaves that to
        // onLocationMapChanged, and a null list does neither.
        if (list?.isEmpty()==true){
            binding.swipeRefreshLayout.isRefreshing = false
        }


        if (SettingsManager.getSelectedLocation() == null) {
            if (App.instance.hasLocationPermission() && SettingsManager.getRemoveLocation() != true) {
                viewModel.updateLocationKey(null)

            } else {
                //将默认城市设置为显示的首个城市
                if (!adapter.data.isNullOrEmpty()) {
                    viewModel.updateLocationKey(adapter.data!!.first().key)
                } else {

                    LocationStore.setCityName(null)
                    LocationStore.setCityKey(null)
                    LocationStore.setCityLat(null)
                    LocationStore.setCityLon(null)

                    viewModel.updateLocationKey(null)
                    NotificationService.stopService(requireContext())
                }
            }
        }

    }


    /**
     * In edit mode a tap loads a LocListBean for the row's key and then opens the default-city
     * dialog with the map button. Outside edit mode the key is stored as both pager positions,
     * MainEvent(3) is posted and the activity returns to the home tab.
     */
    private fun selectLocationItem(item: LocationListParcelable) {
        if (adapter.enableDrag) {

            // On error only the stack trace is printed, and no dialog opens.
            viewModel.loadLocation(item.key)
                .subscribe(
                    { baseBean ->
                        saveLocationSelection(item, baseBean)
                    },
                    { t -> t.printStackTrace() }
                )

        } else {
            SettingsManager.setPagerPosition(item.key)
            SettingsManager.setPagerPositionSecond(item.key)
            EventBus.post(MainEvent(3))
            (activity as MainActivity).backToNavViewHome()
        }
    }


    /**
     * Follows the same split as selectLocationItem, but for the current location. In edit mode it
     * opens the dialog with a null key and no map button; outside edit mode it sets both pager
     * positions to null.
     */
    private fun selectMyLocation() {
        if (adapter.enableDrag) {
            val name = getString(R.string.my_location)
            showLocationDialog(name, null, false, null, null, false)
        } else {
            SettingsManager.setPagerPosition(null)
            SettingsManager.setPagerPositionSecond(null)
            EventBus.post(MainEvent(3))
            (activity as MainActivity).backToNavViewHome()
        }
    }

    /**
     * Mirrors onTodayChanged for the header. Null puts the prompt in place of the row; any other
     * value shows the row with locationName. Both paths hide the spinner.
     */
    private fun showCurrentLocation(it: LocListBean?) {
        binding.pbLocateLoading.visibility = View.GONE
        if (it == null) {
            binding.clLocNone.visibility = View.VISIBLE
            binding.lyMyLocation.visibility = View.GONE
            return
        }
        binding.clLocNone.visibility = View.GONE
        binding.lyMyLocation.visibility = View.VISIBLE
        binding.tvLocationName.text = it.locationName
    }


    /**
     * Opens the default-city dialog for a saved row. It passes the row's localized name and key,
     * the row itself and the loaded bean, with the map button shown.
     */
    private fun saveLocationSelection(location: LocationListParcelable, bean: LocListBean?) {
        val locationName = location.localizedName

        val locationKey = location.key
        showLocationDialog(
            locationName,
            locationKey,
            alternate = false,
            location = location,
            locBean = bean,
            showMap = true
        )

    }

    /**
     * Shows LocationSetDialogFragment in one of two setups. In the default setup, OK makes
     * locationKey the view model key, cancel opens that city on the home pager, and map opens the
     * map screen. The alternate setup, which selectLocationByKey uses after a search, makes OK do
     * the same and cancel show an interstitial after a delay. It leaves checkBoxChecked and
     * mapCallback unset.
     */
    fun showLocationDialog(
        locationName: String,
        locationKey: String?,
        alternate: Boolean = false,
        location: LocationListParcelable?,
        locBean: LocListBean?,
        showMap: Boolean = false
    ) {
        try {
            if (!alternate) {
                // Default dialog args
                val ok = {
                    viewModel.updateLocationKey(locationKey)
                }
                // Cancel sets only the first pager position, while selectLocationItem sets both.
                val cancel = {

                    SettingsManager.setPagerPosition(locationKey)
                    EventBus.post(MainEvent(3))
                    (activity as MainActivity).backToNavViewHome()

                }
                val mapClick = {
                    openMapForLocation(location, locBean)

                }

                FragmentUtils.showFragment(
                    LocationSetDialogFragment::class.java,
                    childFragmentManager
                )
                    .apply {
                        message = locationName
                        checkBoxChecked = false
                        mapVisible = showMap
                        okCallback = ok
                        cancelCallback = cancel
                        mapCallback = mapClick
                    }
            } else {
                // Alternate dialog args
                FragmentUtils.showFragment(
                    LocationSetDialogFragment::class.java,
                    childFragmentManager
                )
                    .apply {
                        message = locationName
                        mapVisible = showMap
                        cancelCallback = {
                            postStartLocationService()
                        }
                        okCallback = { viewModel.updateLocationKey(locationKey) }
                    }
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    /**
     * Needs an attached activity and a non-null location, and does nothing without either. locBean
     * may be null and is passed on as it is.
     */
    private fun openMapForLocation(location: LocationListParcelable?, locBean: LocListBean?) {
        val activity = this.activity ?: return
        if (location == null) return
        ForMapActivity.LAUNCHER.launch(activity, 30, locBean, "PosCityList")
    }

    /**
     * Runs startLocationService 200 ms later. That method calls requireActivity, so a fragment
     * detached by then makes it throw, and the throw is caught and printed.
     */
    private fun postStartLocationService() {
        Runnable { startLocationService() }.postQuietlyDelayed(200L)
    }

    /**
     * Calls InterstitialAdManager.show with the host activity; any failure is only printed.
     */
    private fun startLocationService() {
        try {
            InterstitialAdManager.show(requireActivity())
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    /** Requests the location permissions that fit the running SDK level. */
    fun requestLocationPermissions() {
        // Android 11 and later get fine and coarse location. Android 10 adds background location
        // to the same request, and older versions get fine and coarse. The answer comes back in
        // onRequestPermissionsResult under locationPermissionRequestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }catch (e:Exception){

            }catch (e:OutOfMemoryError){
                System.gc()
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }catch (e:Exception){

            }catch (e:OutOfMemoryError){
                System.gc()
            }

        } else {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }catch (e:Exception){

            }catch (e:OutOfMemoryError){
                System.gc()
            }

        }
    }

    /**
     * First step of the flow. It cannot be cancelled, so one of the two buttons must be pressed.
     * Allow sets stage 0 and requests the permissions; No thanks sets stage 1 and goes straight to
     * the personalized dialog.
     */
    fun showPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.string_s_allow_access_permission)
            .setMessage(resources.getString(R.string.string_s_location_tip_5) + "\n" + resources.getString(R.string.string_s_location_tip_4))
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { dialog, _ ->
                permissionStage = 0
                requestLocationPermissions()
                dialog.cancel()
            }
            .setNegativeButton(R.string.string_s_no_thanks) { dialog, _ ->
                permissionStage = 1
                dialog.cancel()
                try {
                    showPersonalizedDialog()
                }catch (e:Exception){

                }catch (e:OutOfMemoryError){
                    System.gc()
                }
            }
            .show()

    }

    /**
     * Second step. The stage is 1 while this dialog is up and becomes 2 on Allow, so any later
     * denial in onRequestPermissionsResult only posts EVENT_LOCATION_OFF.
     */
    fun showPersonalizedDialog() {
        permissionStage = 1
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.string_s_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { dialog, _ ->
                dialog.dismiss()
                permissionStage = 2
                requestLocationPermissions()
            }
            .setNegativeButton(R.string.string_s_dont_allow) { dialog, _ ->
                if (App.instance.hasLocationPermission()) {
                    // Unlike the clLocNone handler, this starts a refresh only when the location
                    // is not marked removed.
                    if (SettingsManager.getRemoveLocation() != true) {
                        viewModel.refreshCurrentLocation(requireContext())
                    }
                    binding.pbLocateLoading.visibility = View.VISIBLE
                    SettingsManager.setRemoveLocation(false)

                    // The same OFF-then-ON pair is posted here as in onRequestPermissionsResult().
                    // The early return leaves the dialog open, so it is closed only by the
                    // button's default behaviour.
                    EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_OFF))
                    EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_ON))
                    return@setNegativeButton
                }
                EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_OFF))
                dialog.dismiss()
            }
            .show()
    }

    /**
     * All setup is delegated to initData, which also makes the super.onViewCreated call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        initData(view, savedInstanceState)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // isDetached is checked before binding or requireContext is used below.
        if (isDetached || requestCode != locationPermissionRequestCode) return
        if (App.instance.hasLocationPermission()) {
            binding.pbLocateLoading.visibility = View.VISIBLE
            SettingsManager.setRemoveLocation(false)

            // EVENT_LOCATION_OFF is posted and then EVENT_LOCATION_ON, in that order. Listeners
            // see both, and the ON event is the last one they receive.
            EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_OFF))
            EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_ON))

            return
        } else {
            // Stage 0 means the first Allow led here. A preference flag is written as true, and
            // the stage moves to 1 so a later denial cannot loop back into this branch.
            when (permissionStage) {
                0 -> {
                    permissionStage = 1
                    PreferenceHelper.getInstance()
                        .putBoolean("shared_preference_finish_permission_dialog", true, false)
                    val permission1 = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    val permission2 = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )

                    // Example: fine denied and coarse granted. If hasLocationPermission still
                    // reports no permission, the request is sent again with the stage at 1, and a
                    // second denial then posts EVENT_LOCATION_OFF. Any other combination leads to
                    // the personalized dialog.
                    if (permission1 != PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermissions()
                    } else {
                        showPersonalizedDialog()
                    }
                }

                else -> {
                    EventBus.post(AppEvent(AppEvent.EVENT_LOCATION_OFF))
                }
            }
        }

    }


    /**
     * Runs when the icon setting changes and redraws from SettingsManager and the stored today.
     * The overlay is set from the background type first, so it changes even without weather data.
     */
    private fun updateWeatherIcon(key: Int?) {
        // 显示当前城市的今日温度与图标
        val t = today
        when (SettingsManager.getBgType()) {
            0 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            1 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            2 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            3 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            4 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            5 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            6 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            7 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            8 -> {
                //背景暗色
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }


        }
        if (t != null) {
            binding.tvTemp.text =  "${TemperatureFormatter.format(
                if (SettingsManager.getTempUnit() == 0) t.tempC else t.tempF
            )}${context?.getString(if (SettingsManager.getTempUnit() == 0) R.string.string_c else R.string.string_f)}"
            val iconId = t.iconId
            if (iconId != null) {
                with(binding) {
                    ivWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(iconId, false))
                    // Uses the same case mapping as onTodayChanged, but with
                    // getSimpleBackgroundRes, getBackgroundRes and getArtBackgroundRes instead of
                    // the V11 getters. The else branch keeps both views as they were.
                    when (SettingsManager.getBgType()) {
                        0 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        1 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        2 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        3 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        4 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        5 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        6 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getEffectColorRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        7 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getEffectColorRes(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        8 -> {
                            //背景暗色
                            ivBg.setImageResource(R.color.black)
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        else -> {}

                    }

                }

            }

        }
    }

    /**
     * Runs when the background type changes. It sets the overlay first, like updateWeatherIcon,
     * and uses the V11 getters like onTodayChanged.
     */
    private fun updateWeatherIconNight(key: Int?) {
        // 显示当前城市的今日温度与图标
        val t = today
        when (SettingsManager.getBgType()) {
            0 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            1 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            2 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            3 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            4 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            5 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            6 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            7 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            8 -> {
                //背景暗色
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }


        }
        if (t != null) {
            binding.tvTemp.text =  "${TemperatureFormatter.format(
                if (SettingsManager.getTempUnit() == 0) t.tempC else t.tempF
            )}${context?.getString(if (SettingsManager.getTempUnit() == 0) R.string.string_c else R.string.string_f)}"
            val iconId = t.iconId
            if (iconId != null) {
                with(binding) {
                    ivWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(iconId, false))
                    when (SettingsManager.getBgType()) {
                        0 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        1 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        2 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        3 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getSimpleBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        4 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        5 -> {
                            ivBg.setImageResource(
                                WeatherIconMapper.getArtBackgroundV11Res(
                                    iconId,
                                    false
                                )
                            )
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        // Unlike onTodayChanged and updateWeatherIcon, types 6 and 7 draw black
                        // here instead of the effect colour.
                        6 -> {
                            ivBg.setImageResource(R.color.black)
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        7 -> {
                            ivBg.setImageResource(R.color.black)
                            viewThemeDarkMatchParent.visibility = View.GONE
                        }

                        8 -> {
                            ivBg.setImageResource(R.color.black)
                            viewThemeDarkMatchParent.visibility = View.VISIBLE
                        }

                        else -> {}

                    }

                }

            }

        }
    }

    private fun deleteLocation(item: LocationListParcelable) {

        // Before the delete, edit mode is turned off. Through updateDragState() this also saves any
        // reorder made before the delete.
        adapter.enableDrag = false
        updateDragState()
        viewModel.deleteCitye(item)
    }

    private fun onSwipeRefresh() {
        viewModel.loadCityList(requireContext())
    }

    /**
     * Keeps the edit button icon and the delete icon in step with adapter.enableDrag. When leaving
     * edit mode, adapter.data is compared with viewModel.addedLocations through areEqual and
     * passed to updateCities only if they differ, so opening and closing edit mode without a move
     * writes nothing.
     */
    fun updateDragState() {
        try {
            if (adapter.enableDrag) {
                binding.btnEdit.setImageResource(R.drawable.ic_done_white)
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.btnEdit.setImageResource(R.drawable.ic_edit_white)

                if (!viewModel.addedLocations.areEqual(adapter.data)) {
                    viewModel.updateCities(adapter.data)
                }
                binding.ivDelete.visibility = View.GONE
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }

    }

    /**
     * In edit mode with an unsaved order, back opens a dialog that cannot be cancelled and returns
     * true. Save writes the order first, and Cancel drops it; both then call finishActivity. In
     * every other case the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.enableDrag && !viewModel.addedLocations.areEqual(adapter.data)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.change_configuration_change)
                .setCancelable(false)
                .setPositiveButton(R.string.string_s_save) { dialog, _ ->

                    viewModel.updateCities(adapter.data)
                    finishActivity()

                    dialog.cancel()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->

                    finishActivity()
                    dialog.cancel()
                }
            val dialog = builder.show()
            // getButton is read after show, because an AlertDialog creates its buttons only once
            // it is shown.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
            return true
        }
        return super.onBackPressed()
    }


    /**
     * Reloads the city list on every resume, so changes made on other screens, such as the search
     * screen, appear.
     */
    override fun onResume() {
        super.onResume()

        try {
            viewModel.loadCityList(requireContext())
        }catch (t:Throwable){
            t.printStackTrace()
        }

    }

    /**
     * Hiding the fragment ends edit mode, which also saves a changed order. Showing it again
     * changes nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            adapter.enableDrag = false
            updateDragState()
        }
    }


    /**
     * Only RESULT_OK with request code 2 is handled. The getParcelableArg extra is read as a
     * string, and selectLocationByKey is posted 250 ms later; a missing extra or data does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Receive the key of the searched city
                2 -> {
                    if (data != null) {
                        try {
                            val string = data.getStringExtra("getParcelableArg")
                            if (string != null) {
                                Runnable { selectLocationByKey(string) }.postQuietlyDelayed(
                                    250
                                )
                                return
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, when the key is already the view model's
     * locationKey, when the adapter has no list, or when no row has that key. For example, key
     * "k1" found in adapter.data and different from locationKey opens the alternate dialog for
     * that row without the map button.
     */
    private fun selectLocationByKey(key: String) {
        if (isDetached || key == viewModel.locationKey) {
            return
        }
        val list = adapter.data ?: return
        val loc = list.firstOrNull { it.key == key } ?: return
        showLocationDialog(loc.localizedName, loc.key, true, null, null)
    }

}
