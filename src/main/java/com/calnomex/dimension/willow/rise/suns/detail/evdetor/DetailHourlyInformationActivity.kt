/*
 * Shows a swipeable detail page for each forecast hour of one location, with a horizontal strip of
 * hour cells and a chart header above it. The caller passes the hour list, start index, time zone
 * and location key through the intent via startActivity. onCreate feeds that list to three views:
 * the ViewPager2 through PagerAdapter, the strip through HoulyItemAdapter, and the chart.
 * Scrolling the strip to its end, or gaining VIP state, calls loadForecast, and each non-empty
 * result from the view model goes through updateUi, which replaces the data in all three. Every
 * page change and the first page repaint the blurred background through updateWeatherIcon.
 */
package com.calnomex.dimension.willow.rise.suns.detail.evdetor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import app.ui.binding.ForDetailHourlyBinding
import app.ui.binding.HourlyForestItemBinding
import app.glide.transform.BlurTransformation
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.FragmentUtils
import app.core.ViewUtils
import app.core.WeatherIconMapper
import evdetor.HourDetailFragment
import evdetor.HourlyForecastViewModel
import com.bumptech.glide.request.RequestOptions
import live.weather.vitality.local.channel.forecast.R
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.VipFeatureDialog
import androidx.appcompat.content.res.AppCompatResources
import scroll.EndlessScrollListener
import scroll.OnLoadMoreListener
import app.settings.SettingsManager
import app.settings.UnitMode
import helpers.postQuietlyDelayed
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale
import java.util.TimeZone

@dagger.hilt.android.AndroidEntryPoint
class DetailHourlyInformationActivity: Hilt_DetailHourlyInformationActivity() {

    companion object {
        const val INDEX_EXTRA = "index"
        const val LOCATION_KEY_EXTRA = "locationKey"
        const val TIMEZONE_EXTRA = "timezone"

        /**
         * Copies the list into an ArrayList for the intent extra. Any Exception or
         * OutOfMemoryError thrown while building or starting the intent is swallowed, so the
         * caller gets no signal and the screen simply does not open. locationKey may be null here,
         * but loadForecast asserts it is non-null, so a null key only works while no reload is
         * triggered.
         */
        fun startActivity(context: Context, timeZoneBean: TimeZoneBean, index: Int, data: List<HourListBean>, locationKey: String?) {
            try {
                val intent = Intent(context, DetailHourlyInformationActivity::class.java).apply {
                    putExtra("getParcelableArg", ArrayList(data))
                    putExtra(INDEX_EXTRA, index)
                    putExtra(TIMEZONE_EXTRA, timeZoneBean)
                    putExtra(LOCATION_KEY_EXTRA, locationKey)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    private lateinit var adapter: PagerAdapter
    val binding: ForDetailHourlyBinding by lazy { ForDetailHourlyBinding.inflate(layoutInflater, null, false) }
    /**
     * Position of the page now shown; kept in step with the pager by the page-change callback and
     * used to pick the hour whose background is drawn.
     */
    private  var currentIndex: Int = 0
    var timeZoneBean: TimeZoneBean? = null
    lateinit var viewModel: HourlyForecastViewModel
    @UnitMode
    val unit = SettingsManager.getTempUnit()
    private lateinit var houlyItemAdapter: HoulyItemAdapter
    override fun surtic() {}
    /**
     * Asks the view model for 120 or 72 hours; results arrive later through hourlyData and
     * updateUi. A VIP user always gets 120. Otherwise the stored value "dd_master_light_new" picks
     * the count: 0, or absent, gives 72, 2 gives 120, and any other value gives 72 and may also
     * open VipFeatureDialog.
     */
    private fun loadForecast() {
        if (PremiumStore.readVipFeature()) {
            viewModel.loadHourly(intent.getStringExtra(LOCATION_KEY_EXTRA)!!, 120)
        } else {
            if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 0) {
                viewModel.loadHourly(intent.getStringExtra(LOCATION_KEY_EXTRA)!!, 72)
            } else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 2) {
                viewModel.loadHourly(intent.getStringExtra(LOCATION_KEY_EXTRA)!!, 120)
            } else {
                viewModel.loadHourly(intent.getStringExtra(LOCATION_KEY_EXTRA)!!, 72)
                val HomePageAdUV =
                    PreferenceHelper.getInstance().getInt("SpHourDetailFFRDialog", 1)
                if (!PremiumStore.readVipFeature()) {
                    // The counter is raised by one in every onCreate, so it is read here after
                    // that raise. For example, a stored 3 becomes 4 on opening, and a later reload
                    // in this branch then shows the dialog one second after the call.
                    if (HomePageAdUV == 4 || HomePageAdUV == 6 || HomePageAdUV == 9) {
                        Runnable {
                            FragmentUtils.showFragment(VipFeatureDialog::class.java, supportFragmentManager)
                        }.postQuietlyDelayed(1000)
                    }
                }
            }
        }
    }

    /**
     * Each hour takes dpToPx(58f) pixels, that is 52 plus 6, so the chart width grows linearly
     * with the list; if dpToPx returns 116, 24 hours give 2784. An empty list gives width 0.
     */
    private fun calculateChartWidth(daysSize: Int): Int {
        if (daysSize == 0) return 0
        return ViewUtils.dpToPx(52+6f) * daysSize
    }

    /**
     * The layout manager must be a non-null LinearLayoutManager, or the cast in the constructor
     * throws.
     */
    class HeaderScrollListener(private val activity: DetailHourlyInformationActivity, layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        /**
         * Shifts the chart left by the strip's total horizontal scroll so each chart column stays
         * above its hour cell; super is still called so the load-more detection of
         * EndlessScrollListener runs.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            activity.binding.chartViewFilterHead.translationX =
                -recyclerView.computeHorizontalScrollOffset().toFloat()
            super.onScrolled(recyclerView, dx, dy)
        }
    }



    /**
     * The background type from settings picks which WeatherIconMapper image set is loaded and
     * whether viewThemeDark is shown over it. Types 0 to 5 load the image at a quarter of its
     * size, apply BlurTransformation(25), skip the disk cache and cross-fade from the previous
     * image. Types 3 to 5 reuse the sources of 0 to 2 with the overlay visible. Type 6 sets a
     * color resource as the background, and types 7 and 8 only set the overlay. Any other type
     * only hides the overlay.
     */
    fun updateWeatherIcon(hourly: HourListBean) {
        // Hidden first so that a type outside the when branches ends with no overlay.
        binding.viewThemeDark.setVisibility(View.GONE)
        when (SettingsManager.getBgType()) {
            0 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getSimpleBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            1 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            2 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getArtBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            3 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getSimpleBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            4 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            5 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                (Glide.with(this)
                    .load(WeatherIconMapper.getArtBackgroundRes(hourly.weatherIcon,hourly.isDaylight))
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(25))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg))
            }

            6 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                    binding.imgBg.setBackgroundResource(WeatherIconMapper.getEffectColorRes(hourly.weatherIcon,hourly.isDaylight))
            }

            7 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
            }

            8 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Scoped to this activity, so the view model and its hourlyData outlive configuration
        // changes.
        viewModel = ViewModelProvider(this)[HourlyForecastViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        timeZoneBean = intent.getParcelableExtra(TIMEZONE_EXTRA)
        adapter = PagerAdapter(this, timeZoneBean)
        // Asserted non-null: opening this screen without the list extra throws here.
        val data = intent.getParcelableArrayListExtra<HourListBean>("getParcelableArg")!!
        try {
            adapter.data = data
        }catch (e: Exception){
            finish()
            return
        }
        binding.viewPager.adapter = adapter

        currentIndex = intent.getIntExtra(INDEX_EXTRA, 0)
        // Jumps without animation to the hour chosen by the caller.
        binding.viewPager.setCurrentItem(currentIndex, false)

        // This callback is registered after the jump above, so the first page's background is
        // drawn by the direct call further down.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateWeatherIcon(adapter.data[currentIndex])
            }
        })
        (TabLayoutMediator(binding.idTablayout, binding.viewPager) { tab, position ->
            val hourlyItem = adapter.data[position]
            // Tab labels use the location's time zone, falling back to the device zone, and follow
            // the 12 or 24 hour clock setting, for example "3:00 PM" versus "15:00".
            val tz = timeZoneBean?.timeZone ?: TimeZone.getDefault()
            if (DateFormatUtils.use12HourClock()) {
                tab.text = DateFormatUtils.formatWithPattern(hourlyItem.epochDateMillies, "h:mm a", tz)
            } else {
                tab.text = DateFormatUtils.formatWithPattern(hourlyItem.epochDateMillies, "HH:mm", tz)
            }
        }).attach()
        updateWeatherIcon(adapter.data[currentIndex])
        binding.btnUpgradeToVip.setOnClickListener {
            val dialog = supportFragmentManager
            FragmentUtils.showFragment(VipFeatureDialog::class.java,dialog)
        }
      // Toggles the hour strip container and swaps the button icon between the filter icon and the
      // close icon to match.
      binding.ivMenButton.setOnClickListener {
          if (binding.forUserChooseContainer.visibility == View.VISIBLE){
              binding.forUserChooseContainer.visibility = View.GONE
              binding.ivMenButton.setImageDrawable(AppCompatResources.getDrawable(
                  this,
                  R.drawable.baseline_filter_list_alt_24
              ))
          }else{
              binding.forUserChooseContainer.visibility = View.VISIBLE
              binding.ivMenButton.setImageDrawable(AppCompatResources.getDrawable(
                  this,
                  R.drawable.ic_close_white
              ))
          }
        }
        houlyItemAdapter = HoulyItemAdapter().apply {
            // Positions in the strip match pager positions because both adapters are given the
            // same list in onCreate and in updateUi; a tap closes the container and scrolls the
            // pager to that hour.
            onItemClickListener = { position: Int, item: HourListBean ->
                binding.forUserChooseContainer.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(AppCompatResources.getDrawable(
                    this@DetailHourlyInformationActivity,
                    R.drawable.baseline_filter_list_alt_24
                ))
                binding.viewPager.setCurrentItem(position, true)
            }
        }
        // The strip scrolls itself rather than passing nested scroll to its parent.
        binding.rvFilterLineLayout.isNestedScrollingEnabled = false
        binding.rvFilterLineLayout.adapter = houlyItemAdapter
        val layoutManager = binding.rvFilterLineLayout.layoutManager
        // Reaching the end of the strip triggers loadForecast, which fetches a longer hour list.
        val scrollListener = HeaderScrollListener(this, layoutManager).apply {
            loadMoreListener = object : OnLoadMoreListener {
                override fun onLoadMore() {
                    loadForecast()
                }
            }
        }

        binding.rvFilterLineLayout.addOnScrollListener(scrollListener)

        // 初始化图表
        binding.chartViewFilterHead.apply {
            val params = binding.chartViewFilterHead.layoutParams
            // Sized before setData so that the chart is as wide as the strip's content;
            // HeaderScrollListener then slides it in step with the strip.
            params.width = calculateChartWidth(data.size)
            binding.chartViewFilterHead.layoutParams = params
            setUnit(this@DetailHourlyInformationActivity.unit)
            setData(data)
        }

        houlyItemAdapter.apply {
            this.timeZone = timeZoneBean?.timeZone?:TimeZone.getDefault()
            this.items = data
        }
        // Empty or null results are ignored, so the data given in the intent stays on screen until
        // a non-empty list arrives.
        viewModel.hourlyData.observe(this) { resource->
            if (!resource.data.isNullOrEmpty()) {
                updateUi(resource)
            }
        }
        // Registered only when the user is not VIP at creation; becoming VIP later reloads with
        // 120 hours.
        if (!PremiumStore.readVipFeature()) {
            PremiumStore.getVipFeatureState().observe(this) {
                    isVip ->
                if (isVip) {
                    loadForecast()
                }
            }
        }

        // Counter of how many times this screen has opened; the default 1 means the first opening
        // stores 2. loadForecast reads the raised value.
        val HomePageAdUV =
            PreferenceHelper.getInstance().getInt("SpHourDetailFFRDialog", 1)
        PreferenceHelper.getInstance().putInt("SpHourDetailFFRDialog", HomePageAdUV + 1, false)
        // The default here is 3, not the 0 used by loadForecast, so with no stored value the
        // upgrade button is shown while loadForecast fetches 72 hours.
        if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 0
            || PreferenceHelper.getInstance().getInt(
                "dd_master_light_new",
                3
            ) == 2) {
            binding.btnUpgradeToVip.setVisibility(View.GONE)
        } else {
            binding.btnUpgradeToVip.setVisibility(View.VISIBLE)
            if (!PremiumStore.readVipFeature()) {
                PremiumStore.getVipFeatureState().observe(this) { isVip ->
                    if (isVip) {
                        binding.btnUpgradeToVip.setVisibility(View.GONE)
                    } else {
                        binding.btnUpgradeToVip.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                binding.btnUpgradeToVip.setVisibility(View.GONE)
            }
        }
        // Final check so that a user already VIP never sees the upgrade button, whichever branch
        // ran above.
        if (PremiumStore.readVipFeature()) {
            binding.btnUpgradeToVip.setVisibility(View.GONE)
        }
    }

    /**
     * Replaces the data of the chart, the strip and the pager with the new list, resizing the
     * chart first. Each setter calls notifyDataSetChanged, so every view redraws in full.
     */
    private fun updateUi(resource: Resource<List<HourListBean>>) {
        binding.chartViewFilterHead.apply {
            val params = binding.chartViewFilterHead.layoutParams
            params.width = calculateChartWidth(resource.data?.size?:0)
            binding.chartViewFilterHead.layoutParams = params
            setUnit(this@DetailHourlyInformationActivity.unit)
            setData(resource.data!!)
        }
        houlyItemAdapter.apply {
            this.timeZone = timeZoneBean?.timeZone?:TimeZone.getDefault()
            this.items = resource.data as ArrayList<HourListBean>
        }
        (adapter).data = resource.data!!
    }

    /**
     * The time zone is fixed at construction and passed to every page together with that page's
     * single hour under "getParcelableArg".
     */
    class PagerAdapter(activity: FragmentActivity, val timeZoneBean: TimeZoneBean?):FragmentStateAdapter(activity) {
        var data: List<HourListBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int =data.size
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle().apply {
                putParcelable("timezone", timeZoneBean)
                putParcelable("getParcelableArg", data[position])
            }
            return FragmentUtils.createWithBundle(HourDetailFragment::class.java, bundle)
        }
    }

    /**
     * ListAdapter is extended but its own list is bypassed: the count and items come from the
     * items field, and each setter forces a full redraw. Setting timeZone and then items, as the
     * activity does, therefore redraws twice.
     */
    class HoulyItemAdapter : ListAdapter<HourListBean, HoulyItemAdapter.HoulyItemViewHolder>(
        CityDiffCallback()
    ) {
        var timeZone: TimeZone? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var onItemClickListener: ((position: Int, item: HourListBean) -> Unit)? = null
        var items: ArrayList<HourListBean>? = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        override fun getItemCount(): Int {
            // A null list counts as empty.
            return items?.size?:0
        }

        public override fun getItem(position: Int): HourListBean {
            return items!![position]
        }

        class HoulyItemViewHolder(val binding: HourlyForestItemBinding) : RecyclerView.ViewHolder(binding.rootView)

        /**
         * Formats the probability as a whole-number percent, for example 40 gives "40%"; the
         * doubled percent sign prints a literal one.
         */
        fun formatPrecipitation(item: HourListBean): String =
            String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)

        override fun onBindViewHolder(holder: HoulyItemViewHolder, position: Int) {
            val item = getItem(position)
            val tz = timeZone?: TimeZone.getDefault()
            /**
             * Date format setting 0 gives day first, so 5 March shows "05/03"; any other value
             * gives "03/05".
             */
            if (SettingsManager.getDateFormat() == 0){
                holder.binding.timeDateText.text = DateFormatUtils.formatWithPattern(
                    item.epochDateMillies,
                    "dd/MM",
                    tz
                )
            }else{
                holder.binding.timeDateText.text = DateFormatUtils.formatWithPattern(
                    item.epochDateMillies,
                    "MM/dd",
                    tz
                )
            }
            holder.binding.timeDateText.visibility = View.VISIBLE
            holder.binding.timeText.text = DateFormatUtils.formatTimeAdaptive(item.epochDateMillies, tz)
            holder.binding.infoTextA.text = DateFormatUtils.formatAmPm(item.epochDateMillies, tz)
            /**
             * The AM/PM label is shown only when the 12 hour clock is in use.
             */
            holder.binding.infoTextA.visibility = if (DateFormatUtils.use12HourClock()) View.VISIBLE else View.GONE
            holder.binding.imgIcon.setImageResource(WeatherIconMapper.getIconRes(item.weatherIcon, item.isDaylight))
            /**
             * A zero probability hides the label, but its text is still set so a recycled view
             * never shows the previous hour's value.
             */
            if (item.precipitationProbability > 0) {
                holder.binding.rainText.visibility = View.VISIBLE
                holder.binding.rainText.text = formatPrecipitation(item)
            } else {
                holder.binding.rainText.visibility = View.GONE
                holder.binding.rainText.text = formatPrecipitation(item)
            }
            /**
             * The click reports the position captured at bind time together with its hour, and the
             * activity uses that position for the pager.
             */
            holder.itemView.setOnClickListener {
                notifyItemClick(position, item)
            }
        }

        private fun notifyItemClick(position: Int, item: HourListBean) {
            onItemClickListener?.invoke(position, item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoulyItemViewHolder {
            return HoulyItemViewHolder(
                HourlyForestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    }


}
