/*
 * Shows an hourly forecast for one location taken from the fragment arguments, in two linked
 * views: a horizontal strip of hour cells under a chart, and a vertical list grouped under one
 * sticky header per date. loadForecast asks the view model for 72 or 120 hours, depending on
 * premium state and a stored preference. The observer set up in onViewCreated passes non-empty
 * results to showForecast, which fills the chart, the strip adapter and the grouped list.
 * HeaderScrollListener moves the chart sideways as the strip scrolls so the two stay aligned, and
 * tapping an hour in either view opens the detail screen with the whole hour list and the tapped
 * index.
 */
package com.calnomex.dimension.willow.rise.suns.detail.evdetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.HourForecastListener
import app.ads.VipFeatureDialog
import app.ui.binding.HourlyForecastBinding
import app.ui.binding.HourlyForestItemBinding
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.FragmentUtils
import app.core.ViewUtils
import app.core.WeatherIconMapper
import app.core.setDebouncedClickListener
import evdetor.HiltFragmentBaseAlt
import evdetor.HourlyForecastAdapter
import hourly.HourlyForecastHeader
import evdetor.HourlyForecastItem
import evdetor.HourlyForecastViewModel
import app.settings.SettingsManager
import app.settings.SortMode
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint
import scroll.OnLoadMoreListener
import scroll.EndlessScrollListener
import helpers.postQuietlyDelayed
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class HourlyForecastFragment : HiltFragmentBaseAlt() {
    /**
     * Inflated on first access, which happens in onCreateView, so every later use refers to the
     * same view tree.
     */
    private val binding by lazy { HourlyForecastBinding.inflate(layoutInflater) }

    private var location: LocListBean? = null

    lateinit var viewModel: HourlyForecastViewModel
    private lateinit var adapter: HourlyForecastAdapter
    private lateinit var houlyItemAdapter: HoulyItemAdapter
    /**
     * Set only by showForecast; both click handlers read it, so it must hold the list shown on
     * screen before any hour can be tapped.
     */
    private lateinit var hourlyItems: List<HourListBean>



    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later step reads location, and loadForecast uses location!!, so a missing argument
        // ends the host activity here instead of loading.
        location = FragmentUtils.readParcelable<LocListBean>(this)
        if (location == null) {
            finishActivity()
            return
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(HourlyForecastViewModel::class.java)
        var appCompatActivity = getAppCompatActivity()
        if (appCompatActivity != null) {
            appCompatActivity?.setSupportActionBar(binding.toolbar)
            appCompatActivity?.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        }

        // 设置刷新按钮
        binding.btnRefresh.setDebouncedClickListener {
            loadForecast()
        }
        // The strip's click handler forwards the tapped position together with the whole
        // hourlyItems list, and only when the location has a time zone, because the detail
        // activity needs one.
        houlyItemAdapter = HoulyItemAdapter().also {

            it.onItemClick = { position, _ ->
                binding.frameFilterLayoutParent.visibility = View.GONE
                toggleFilterLine()
                adapter.itemCount
                if (location?.timeZone != null) {
                    DetailHourlyInformationActivity.startActivity(
                        requireContext(),
                        location!!.timeZone!!,
                        position,
                        hourlyItems,
                        location!!.key
                    )
                }
            }
        }
        // Nested scrolling is turned off so the strip scrolls on its own without passing its
        // scroll to a parent.
        binding.rvFilterLineLayout.apply {
            isNestedScrollingEnabled = false
            adapter = houlyItemAdapter
        }
        // 设置滚动监听
        val headerScrollListener = HeaderScrollListener(binding.rvFilterLineLayout.layoutManager)
        headerScrollListener.loadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {

            }
        }
        binding.rvFilterLineLayout.addOnScrollListener(headerScrollListener)

        binding.chartViewFilterHead.setUnit(unit)

        // Falls back to the device time zone when the location has none, so the strip still
        // formats its times.
        val timeZone = location?.timeZone?.timeZone ?: TimeZone.getDefault()
        houlyItemAdapter.timeZone = timeZone

        binding.btnUpgradeToVip.setOnClickListener {
            showVipDialog()
        }

        binding.ivMenButton.setOnClickListener {
            toggleFilterLine()
        }
        //在没升级的情况下显示升级按钮
        if (!PremiumStore.readVipFeature()) {
            binding.toolbar?.setTitle(getString(R.string.string_feature_forecast))
            if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 0) {
                binding.btnUpgradeToVip.visibility = View.GONE
            } else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 2) {
                //升级版本
                binding.btnUpgradeToVip.visibility = View.GONE
                binding.toolbar?.setTitle(getString(R.string.string_feature_forecast120))
            } else {
                // When the premium state turns true, the button is hidden and the forecast is
                // reloaded so the 120-hour request replaces the 72-hour one.
                PremiumStore.getVipFeatureState().observe(viewLifecycleOwner) {
                    if (it) {
                        //升级版本
                        binding.btnUpgradeToVip.visibility = View.GONE
                        binding.toolbar?.setTitle(getString(R.string.string_feature_forecast120))
                        loadForecast()
                    } else {
                        binding.btnUpgradeToVip.visibility = View.VISIBLE
                        binding.toolbar?.setTitle(getString(R.string.string_feature_forecast))
                    }
                }
                // The button is shown right away; the observer above then updates it each time the
                // premium state is delivered.
                binding.btnUpgradeToVip.visibility = View.VISIBLE
                // A visit counter that starts at 1 when nothing is stored: the first visit stores
                // 2, so the dialog opens on the 4th, 11th and 19th visits through this branch
                // (counts 5, 12, 20).
                val spCount = PreferenceHelper.getInstance().getInt("SpHourForecastFFRDialog", 1)
                val mSpCount = spCount + 1
                PreferenceHelper.getInstance().putInt("SpHourForecastFFRDialog", mSpCount, false)
                if (!PremiumStore.readVipFeature()) {
                    if (mSpCount == 5 || mSpCount == 12 || mSpCount == 20) {
                        // The dialog is posted one second later rather than opened while the view
                        // is still being set up.
                        Runnable {
                            openVipDialogFromFragment()
                        }.postQuietlyDelayed(1000L)
                    }
                }
            }
        } else {
            //升级版本
            binding.btnUpgradeToVip.visibility = View.GONE
            binding.toolbar?.setTitle(getString(R.string.string_feature_forecast120))
        }

        if (location != null) {
            // The loading view is hidden for every result; an empty or null result shows the
            // refresh button so the user can retry.
            viewModel.hourlyData.observe(viewLifecycleOwner) { resource ->
                if (resource.data != null && resource.data!!.isNotEmpty()) {
                    showForecast(resource.data!!)
                } else {
                    binding.btnRefresh.visibility = View.VISIBLE
                }
                binding.loadingView.visibility = View.GONE
            }
            loadForecast()
        }

        // Background types 0, 1, 2, 6 and 7 hide the dark overlay and 3, 4, 5 and 8 show it; any
        // other value leaves its visibility as set in the layout.
        when (SettingsManager.getBgType()) {
            0, 1, 2, 6, 7 -> {
                binding.viewThemeDark.visibility = View.GONE
            }

            3, 4, 5, 8 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the dialog through the parent fragment manager, while showVipDialog below uses the
     * child manager; nothing is shown if the fragment is not attached.
     */
    private fun openVipDialogFromFragment() {
        val fm = fragmentManager
        if (fm != null)
            FragmentUtils.showFragment(VipFeatureDialog::class.java, fm)
    }

    private fun showVipDialog() {
        FragmentUtils.showFragment(VipFeatureDialog::class.java, childFragmentManager)
    }


    /**
     * The icon follows the panel: the close icon while the panel is visible, the filter icon while
     * it is hidden.
     */
    private fun toggleFilterLine() {
        if (binding.frameFilterLayoutParent.visibility == View.VISIBLE) {
            binding.frameFilterLayoutParent.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24))
        } else {
            binding.frameFilterLayoutParent.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white))
        }
    }

    @SortMode
    val unit: Int = SettingsManager.getPressureUnit()
    /**
     * Requests 120 hours when premium is active or the stored value is 2, and 72 hours in every
     * other case; it shows the loading view and hides refresh until the observer runs.
     */
    private fun loadForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        if (PremiumStore.readVipFeature()) {
            viewModel.loadHourly(location!!.key, 120)
        } else {
            if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 0) {
                viewModel.loadHourly(location!!.key, 72)
            } else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 2) {
                viewModel.loadHourly(location!!.key, 120)
            } else {
                viewModel.loadHourly(location!!.key, 72)
            }
        }
    }


    /**
     * Both views are rebuilt from the same list, so an index into hourlyItems matches the strip
     * position and the detail screen's index.
     */
    private fun showForecast(_hourlyForecasts: List<HourListBean>) {
        hourlyItems = _hourlyForecasts
        val location = this.location ?: return
        val timezone = location.timeZone?.timeZone

        val forecastItems = ArrayList<HourlyForecastHeader>()

        // The chart is sized to hold every hour, which lets it move in step with the strip; see
        // chartWidth.
        binding.chartViewFilterHead.layoutParams =
            binding.chartViewFilterHead.layoutParams!!.apply {
                width = chartWidth(_hourlyForecasts.size)
            }
        binding.chartViewFilterHead.setData(_hourlyForecasts)
        houlyItemAdapter.items = _hourlyForecasts as ArrayList<HourListBean>


        var lastSession: HourlyForecastHeader? = null
        var lastDate: String? = null

        // A new header starts whenever the weekday-and-date string differs from the previous
        // hour's. For example, hours 22:00 and 23:00 on a Monday followed by 00:00 on Tuesday give
        // two headers, with two items under the first and one under the second.
        _hourlyForecasts.forEachIndexed { index, hourly ->
            val isNotLast = index != _hourlyForecasts.lastIndex

            val fullWeekdayName =
                DateFormatUtils.fullWeekdayName(hourly.epochDateMillies, timezone)
            val formattedDate =
                DateFormatUtils.formatDateLocalized(hourly.epochDateMillies, timezone)
            // Weekday and date are joined with a pipe into one key, which is used both to detect a
            // change of day and as the header's content.
            val thisDate = "$fullWeekdayName|$formattedDate"

            if (lastDate != thisDate) {
                val session = HourlyForecastHeader(thisDate)
                lastSession = session
                forecastItems.add(session)
                // With no context the header is still added but the hour is skipped, so a detached
                // fragment can produce empty headers.
                context?.let {
                    session.addSubItem(HourlyForecastItem(thisDate, hourly, location, isNotLast, it))
                }
                lastDate = thisDate
            } else {
                lastSession?.let { session ->
                    context?.let {
                        session.addSubItem(HourlyForecastItem(thisDate, hourly, location, isNotLast, it))
                    }
                }
            }
        }

        adapter = HourlyForecastAdapter(forecastItems).apply {
            listener = object : HourForecastListener {
                override fun onHourForecast(item: HourListBean) {
                    // Looks the tapped item up by equality in the full list; a miss gives -1 and
                    // nothing opens.
                    val index = hourlyItems.indexOf(item)
                    if (index >= 0 && location.timeZone != null) {
                        DetailHourlyInformationActivity.startActivity(requireContext(),
                            location.timeZone!!,
                            index,
                            hourlyItems,
                            location.key)
                    }
                }
            }
            // Groups start expanded, and headers stick at the top inside stickyContainer while
            // their hours scroll beneath them.
            expandItemsAtStartUp()
            setHeadersShown(true)
            setStickyHeaders(true, binding.stickyContainer)
        }
        binding.recyclerView.apply {
            layoutManager = SmoothScrollLinearLayoutManager(requireContext())
            adapter = this@HourlyForecastFragment.adapter
            setHasFixedSize(true)
        }
    }

    /**
     * Gives 58dp of chart width per hour, so 72 hours need 72 times the pixel size of 58dp; an
     * empty list gives a width of zero.
     */
    private fun chartWidth(size: Int): Int {
        if (size == 0) return 0
        return ViewUtils.dpToPx(58f) * size
    }

    override fun surtic() {
    }

    inner class HeaderScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The chart is shifted left by the strip's scroll offset, so an offset of 300px
            // becomes a translationX of -300 and chart points stay above their hour cells.
            val x = -recyclerView.computeHorizontalScrollOffset()
            binding.chartViewFilterHead.setTranslationX(x.toFloat())
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Keeps its own items list instead of the ListAdapter's submitted list, and overrides
     * getItemCount and getItem to read from it, so the diff callback is not involved in what is
     * shown.
     */
    class HoulyItemAdapter : ListAdapter<HourListBean, HoulyItemAdapter.ItemViewHolder>(CityDiffCallback()) {
        /**
         * Assigning a new list or time zone rebinds every row, because each row formats its times
         * with the current zone.
         */
        var items: ArrayList<HourListBean>? = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var timeZone: TimeZone? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var onItemClick: ((Int, HourListBean) -> Unit)? = null

        override fun getItemCount(): Int {
            // A null list counts as empty, so getItem is not called for any position.
            return items?.size ?: 0
        }

        override fun getItem(position: Int): HourListBean {
            return items!![position]
        }

        private fun formatPrecipitationPercent(bean: HourListBean): String {
            return String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val hourly = getItem(position)

            val timezone = timeZone ?: TimeZone.getDefault()

            holder.adapterBinding.imgIcon.setImageResource(WeatherIconMapper.getIconRes(hourly.weatherIcon, hourly.isDaylight))


            //降水
            if (hourly.precipitationProbability > 0) {
                holder.adapterBinding.rainText.visibility = View.VISIBLE
                holder.adapterBinding.rainText.text =
                    formatPrecipitationPercent(hourly)
            } else {
                holder.adapterBinding.rainText.visibility = View.GONE
                holder.adapterBinding.rainText.text =
                    formatPrecipitationPercent(hourly)
            }

            //日期
            val dateFormatter = if (SettingsManager.getDateFormat() == 0)
                DateFormatUtils.formatWithPattern(hourly.epochDateMillies,
                    "dd/MM", timezone) else
                DateFormatUtils.formatWithPattern(hourly.epochDateMillies,
                    "MM/dd", timezone)
            holder.adapterBinding.timeDateText.let {
                it.text = dateFormatter
                it.visibility = View.VISIBLE
            }
            // 时间
            holder.adapterBinding.timeText.text =
                DateFormatUtils.formatTimeAdaptive(hourly.epochDateMillies, timezone)
            holder.adapterBinding.infoTextA.text = DateFormatUtils.formatAmPm(hourly.epochDateMillies,
                timezone)
            // The AM/PM label is shown only when use12HourClock() returns true.
            holder.adapterBinding.infoTextA.visibility = if (DateFormatUtils.use12HourClock()) View.VISIBLE else View.GONE
            // The listener captures the position passed to this bind, which is the index the
            // strip's click handler forwards to the detail screen.
            holder.itemView.setOnClickListener { onItemClick?.invoke(position, hourly) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ItemViewHolder  {
            return ItemViewHolder(HourlyForestItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ))
        }

        class ItemViewHolder(val adapterBinding: HourlyForestItemBinding) :
            RecyclerView.ViewHolder(adapterBinding.root)
    }

}
