/*
 * Shows a multi-day forecast for the location passed in the fragment arguments. It uses two views
 * of the same days: a vertical list, and a horizontal strip with max and min temperature charts
 * above it. onViewCreated wires both adapters, the toolbar and the upgrade button, then observes
 * DayForecastViewModel.forecastState and calls requestForecast. Each emitted Resource goes through
 * bindForecast, which feeds the same day list to both adapters and both chart views. The day count
 * (25 or 45) and the toolbar title depend on PremiumStore.readVipFeature and the stored
 * "dd_master_light_new" value, and a later VIP state change re-requests the forecast.
 */
package app.dayforecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.VipFeatureDialog
import helpers.postQuietlyDelayed
import app.core.FragmentUtils
import app.core.ViewUtils
import app.forecast.daily.DailyForecastAdapter
import app.forecast.daily.DailyForecastAdapter3
import scroll.OnLoadMoreListener
import scroll.EndlessScrollListener
import app.settings.SettingsManager
import app.ui.binding.ForDailyForecastFragmentBinding
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.content.res.AppCompatResources
import live.weather.vitality.local.channel.forecast.R
import java.util.ArrayList
import java.util.TimeZone
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class DayForecastFragment : FragmentFactory() {

    lateinit var location: LocListBean

    /**
     * Inflated once with no parent and held for the fragment's lifetime; onCreateView returns this
     * same root view each time it is called.
     */
    private val binding: ForDailyForecastFragmentBinding by lazy {
        ForDailyForecastFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Width of each chart view is one 58dp column per day. For example, 10 days gives 580dp
     * converted to pixels, and 0 days returns 0 without calling the converter.
     */
    private fun columnWidth(i:Int):Int{
        if (i==0){
            return 0
        }
        return i * ViewUtils.dpToPxInt(58)
    }

    lateinit var viewModel: DayForecastViewModel

    /**
     * Applies one Resource: the vertical adapter gets the days and the loading spinner is hidden.
     * Both chart views are resized to the day count and given per-day highs and lows in the unit
     * from settings, where unit 0 is Celsius and any other value Fahrenheit. The horizontal
     * adapter then gets the same list, so index i means the same day in the list, the strip and
     * the charts.
     */
    private fun bindForecast(async: Resource<DayDetailBean>) {
        adapter.data = async.data?.dailyForecasts
        binding.loadingView.visibility = View.GONE


        val layoutParams = binding.tmcDayFilterTempM.layoutParams
        layoutParams.width = columnWidth(async.data?.dailyForecasts?.size!!)
        binding.tmcDayFilterTempM.layoutParams = layoutParams

        val layoutParams2 = binding.tmcDayFilterTempS.layoutParams
        layoutParams2.width = columnWidth(async.data?.dailyForecasts?.size!!)
        binding.tmcDayFilterTempS.layoutParams = layoutParams2

        //绑定数据
        val arrayListMax: MutableList<Int> = ArrayList()
        val arrayListMin: MutableList<Int> = ArrayList()

        if (SettingsManager.getTempUnit() == 0) {//摄氏度
            async.data?.dailyForecasts?.forEach {
                arrayListMax.add(it.getTempMaxC())
                arrayListMin.add(it.getTempMinC())
            }
        } else {
            async.data?.dailyForecasts?.forEach {
                arrayListMax.add(it.getTempMaxF())
                arrayListMin.add(it.getTempMinF())
            }
        }

        //最大值和最小值
        binding.tmcDayFilterTempM.data = arrayListMax
        binding.tmcDayFilterTempS.data = arrayListMin

        //绑定数据
        dailyAdapter.setData(async.data.let { it!!.dailyForecasts })
    }

    private lateinit var dailyAdapter: DailyForecastAdapter

    /**
     * Opens the detail screen at the tapped index, passing the whole list from the vertical
     * adapter plus the location's time zone and key. Nothing happens if the location has no time
     * zone or the adapter has no data yet; the item argument is not read.
     */
    private fun openDayDetail(position: Int, dailyForecastItemBean: DailyForecastItemBean) {
        val data = adapter.data
        val locationTimeZone: TimeZoneBean? = location.timeZone

        if (locationTimeZone != null && data != null) {
            DetailDailyActivity.start(
                requireContext(),
                locationTimeZone,
                position,
                data,
                location.key // 传递 key
            )
        }
    }

    /**
     * The filter container and the button icon change together: the filter icon is shown while the
     * container is hidden, and the close icon while it is visible.
     */
    private fun toggleFilterPanel(v: View) {
        if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
            binding.forUserChooseContainer.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.forUserChooseContainer.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white)
            )
        }
    }

    /**
     * Click handler for the horizontal strip. After updating the filter container and icon, it
     * opens the detail screen the same way as openDayDetail, using the vertical adapter's list
     * rather than the strip's.
     */
    private fun toggleAndOpenDayDetail(position: Int, dailyForecastItemBean: DailyForecastItemBean) {
        binding.forUserChooseContainer.visibility = View.GONE
        if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
            binding.forUserChooseContainer.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.forUserChooseContainer.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white)
            )
        }

        // 获取 data 并处理 null
        val data = adapter.data
        val locationTimeZone: TimeZoneBean? = location.timeZone

        if (locationTimeZone != null && data != null) {
            DetailDailyActivity.start(
                requireContext(),
                locationTimeZone,
                position,
                data,
                location.key // 传递 key
            )
        }
    }

    lateinit var adapter: DailyForecastAdapter3

    /**
     * If the arguments hold no location, the activity is finished and location stays
     * uninitialized, which onViewCreated checks before touching it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Bundle 中获取 LocListBean
        val tempLocation = FragmentUtils.readParcelable(this) as LocListBean?
        if (tempLocation != null) {
            location = tempLocation
        } else {
            finishActivity()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a location, no ViewModel, adapter, listener or request is set up.
        if (!::location.isInitialized) return

        // Scoped to this fragment, so forecastState is shared only with this fragment's lifecycle.
        viewModel = ViewModelProvider(this)[DayForecastViewModel::class.java]

        getAppCompatActivity()?.let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        adapter = DailyForecastAdapter3()
        adapter.onItemClickListener =
            { position: Int, item: DailyForecastItemBean ->
                openDayDetail(position, item)
            }

        val timeZone = location.timeZone
        // The vertical adapter gets null when the location has no time zone, while the strip below
        // falls back to the device default.
        adapter.timeZone = timeZone?.timeZone
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.transparent_80p
                    )!!.defaultColor
                )
                .size(1)
                .build()
        )

        // Background types 3, 4, 5 and 8 show the dark overlay, and 0, 1, 2, 6 and 7 hide it; any
        // other value leaves the layout's own visibility.
        when (SettingsManager.getBgType()) {
            0, 1, 2, 6, 7 -> {
                binding.viewThemeDark.visibility = View.GONE
            }

            3, 4, 5, 8 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }

            else -> {}
        }

        binding.ivMenButton.setOnClickListener {
            toggleFilterPanel(it)
        }

        dailyAdapter = DailyForecastAdapter()
        dailyAdapter.setItemClickListener { i, dailyForecastItemBean ->
            toggleAndOpenDayDetail(i, dailyForecastItemBean)
        }
        binding.rvDayFilterRecyclerView.adapter = dailyAdapter

        // The strip's layout manager comes from the layout file and must be a LinearLayoutManager,
        // or this cast throws.
        val mLayoutManager = binding.rvDayFilterRecyclerView.layoutManager as LinearLayoutManager
        val lkLinearScrollListener: EndlessScrollListener = object :
            EndlessScrollListener(mLayoutManager) {
            // Both charts are shifted left by the strip's total horizontal scroll offset so they
            // stay lined up with the day columns. For example, after 300px of scrolling both sit
            // at translationX -300.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.tmcDayFilterTempM.translationX = -(recyclerView.computeHorizontalScrollOffset()).toFloat()
                binding.tmcDayFilterTempS.translationX = -(recyclerView.computeHorizontalScrollOffset()).toFloat()
                super.onScrolled(recyclerView, dx, dy)
            }
        }
        // Loading more does nothing; the whole range comes from the single request made in
        // requestForecast.
        lkLinearScrollListener.loadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {

            }
        }
        binding.rvDayFilterRecyclerView.addOnScrollListener(lkLinearScrollListener)

        val dayTimeZone: TimeZone = location.timeZone?.timeZone ?: TimeZone.getDefault()
        dailyAdapter.setTimeZone(dayTimeZone)

        binding.btnUpgradeToVip.setOnClickListener {
            showUpgradeDialog(it)
        }

        // Non-VIP path: a "dd_master_light_new" value of 0 hides the upgrade button. A value of 2
        // also hides it and uses the 45-day title, matching the 45-day request in requestForecast.
        // Any other value shows the button, follows VIP state changes and counts visits.
        if (!PremiumStore.readVipFeature()) {
            binding.toolbar.title = getString(R.string.more_day_forecast)
            if (PreferenceHelper.getInstance().getInt("dd_master_light_new",0) == 0){
                binding.btnUpgradeToVip.visibility = View.GONE
                binding.toolbar.title = getString(R.string.more_day_forecast)
            }else if (PreferenceHelper.getInstance().getInt("dd_master_light_new",0) == 2){
                binding.btnUpgradeToVip.visibility = View.GONE
                binding.toolbar.title = getString(R.string.string_feature_day_forecast45)
            }else {
                PremiumStore.getVipFeatureState().observe(viewLifecycleOwner) { value: Boolean ->
                    onUpgradeStateChanged(value)
                }
                binding.btnUpgradeToVip.visibility = View.VISIBLE
                binding.toolbar.title = getString(R.string.more_day_forecast)
                // The counter defaults to 1 and is incremented before saving, so the first visit
                // stores 2. The delayed upgrade dialog is shown when the stored value reaches 5,
                // 12 or 20, which is the 4th, 11th and 19th visit through this branch.
                var aaInt: Int = PreferenceHelper.getInstance().getInt("SpDayForecastFFRDialog",1)
                aaInt++
                PreferenceHelper.getInstance().putInt("SpDayForecastFFRDialog",aaInt,false)
                if (!PremiumStore.readVipFeature()) {
                    when (aaInt) {
                        5, 12, 20 -> {
                            Runnable {
                                showUpgradeDialogLater()
                            }.postQuietlyDelayed(1000)
                        }
                    }
                }
            }
        } else {
            binding.btnUpgradeToVip.visibility = View.GONE
            binding.toolbar.title = getString(R.string.string_feature_day_forecast45)
        }

        // Every posted Resource, including the one from the reload after a VIP change, is rendered
        // by bindForecast.
        viewModel.forecastState.observe(viewLifecycleOwner) {
            bindForecast(it)
        }
        requestForecast()
    }

    /**
     * Shows the dialog through the manager hosting this fragment and skips it when that manager is
     * null. The upgrade button instead uses childFragmentManager.
     */
    private fun showUpgradeDialogLater() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            FragmentUtils.showFragment(
                VipFeatureDialog::class.java,
                fragmentManager
            )
        }
    }


    private fun showUpgradeDialog(view: View) {
        FragmentUtils.showFragment(VipFeatureDialog::class.java, childFragmentManager)
    }

    /**
     * Becoming VIP hides the button, switches to the 45-day title and reloads so the longer range
     * replaces the shown one. Losing VIP restores the button and title without reloading.
     */
    private fun onUpgradeStateChanged(vipFeatureActive: Boolean) {
        if (vipFeatureActive) {
            binding.btnUpgradeToVip.visibility = View.GONE
            binding.toolbar.title = getString(R.string.string_feature_day_forecast45)
            requestForecast()
        } else {
            binding.btnUpgradeToVip.visibility = View.VISIBLE
            binding.toolbar.title = getString(R.string.more_day_forecast)
        }
    }

    /**
     * The spinner shown here is hidden again in bindForecast. The day count is 45 for VIP users
     * and also when "dd_master_light_new" is 2; every other case requests 25.
     */
    private fun requestForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE

        if (PremiumStore.readVipFeature()) {
            viewModel.loadForecast(location.key, 45)
        } else {
            if (PreferenceHelper.getInstance().getInt("dd_master_light_new",0) == 0){
                viewModel.loadForecast(location.key, 25)
            }else if (PreferenceHelper.getInstance().getInt("dd_master_light_new",0) == 2){
                viewModel.loadForecast(location.key, 45)
            }else {
                viewModel.loadForecast(location.key, 25)
            }
        }
    }

    override fun surtic() {

    }

}
