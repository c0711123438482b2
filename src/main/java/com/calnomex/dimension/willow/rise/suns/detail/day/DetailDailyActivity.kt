/*
 * Shows a swipeable pager of per-day forecast detail pages, with a blurred header background that
 * follows the selected day. `start` puts the day list, start index, time zone and location key
 * into the intent, and onCreate reads them back. The same list feeds the pager, its tab strip, a
 * horizontal day list and two temperature charts, which are kept in step through the pager's page
 * callback and the day list's item clicks. Scrolling the day list to its end, or the VIP state
 * turning true, calls loadDetailWithAd to ask the view model for a longer forecast. Its observer
 * then puts the new days into the list, the pager and the charts.
 */
package com.calnomex.dimension.willow.rise.suns.detail.day

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.VipFeatureDialog
import app.ui.binding.DetailDayBinding
import app.glide.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import app.core.DateFormatUtils
import app.core.FragmentUtils
import app.core.ViewUtils
import app.core.WeatherIconMapper
import app.forecast.daily.DailyForecastAdapter
import app.forecast.daily.DailyForecastDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import app.dayforecast.DayForecastViewModel
import helpers.postQuietlyDelayed
import live.weather.vitality.local.channel.forecast.R
import scroll.OnLoadMoreListener
import app.settings.SettingsManager
import java.util.TimeZone

@AndroidEntryPoint
class DetailDailyActivity : Hilt_DetailDailyActivity(){
    /**
     * Index of the page on show; it starts from INDEX_EXTRA, changes on each page selection and
     * picks the day used for the header image.
     */
    private var selectedIndex = 0
    private lateinit var pagerAdapter: DayPagerAdapter
    /**
     * Holds the days read from the intent in onCreate; view-model results are passed to the
     * adapters and do not replace this field.
     */
    private var forecasts: List<DailyForecastItemBean>? = null
    private lateinit var dailyAdapter: DailyForecastAdapter
    private var timeZoneBean: TimeZoneBean?=null
    lateinit var viewModel: DayForecastViewModel
    /**
     * Public so ScrollListener can move the charts; it is inflated with no parent and then set as
     * the content view.
     */
    val binding: DetailDayBinding by lazy { DetailDayBinding.inflate(layoutInflater, null, false) }
    companion object {
        const val TIMEZONE_EXTRA = "timezone"
        const val INDEX_EXTRA = "index"
        const val LOCATION_KEY_EXTRA = "locationKey"
        
        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra takes one. If
         * starting throws an Exception the call returns without effect, and on OutOfMemoryError it
         * requests a garbage collection and returns.
         */
        fun start(context: Context, timeZoneBean: TimeZoneBean, index: Int, data: List<DailyForecastItemBean>, locationKey: String?) {
            try {
                context.startActivity(Intent(context, DetailDailyActivity::class.java).apply {
                    // The "getParcelableArg" key is read back in onCreate, and DayPagerAdapter
                    // uses it again for each page's bundle.
                    putParcelableArrayListExtra("getParcelableArg", ArrayList(data))
                    putExtra(INDEX_EXTRA, index)
                    putExtra(TIMEZONE_EXTRA, timeZoneBean)
                    putExtra(LOCATION_KEY_EXTRA, locationKey)
                })
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(DayForecastViewModel::class.java)        
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        selectedIndex = intent.getIntExtra(INDEX_EXTRA, 0)        
        forecasts = intent.getParcelableArrayListExtra<DailyForecastItemBean>("getParcelableArg")
        timeZoneBean = intent.getParcelableExtra<TimeZoneBean?>(TIMEZONE_EXTRA)
        pagerAdapter = DayPagerAdapter(this,timeZoneBean)
        pagerAdapter.data = forecasts
        binding.viewPager.adapter = pagerAdapter
        // Moves to the requested day without animation; the header for this first page is set by
        // the explicit call below.
        binding.viewPager.setCurrentItem(selectedIndex, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                // Reads from pagerAdapter.data, so after a reload the header follows the new list.
                updateHeaderImage(pagerAdapter.data?.get(selectedIndex))
            }
        })

        // Guarded because an index from the intent outside the list makes get throw.
        try {
            updateHeaderImage(pagerAdapter.data?.get(selectedIndex))
        }catch (thr:Throwable){
            thr.printStackTrace()
        }
        forecasts?.apply {
            // TabLayoutMediator makes one tab per pager item and runs this block for each position
            // to set its label.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val tz = timeZoneBean?.timeZone ?: TimeZone.getDefault()
                val item = pagerAdapter.data!!.get(position)
                // Position 0 gets the today string. Other tabs show the day's date in the passed
                // time zone, or in the device zone when none was passed: day first when
                // getDateFormat() is 0 and month first otherwise, e.g. "05/03  Mon" against "03/05
                // Mon".
                tab.text = if (position == 0) resources.getString(R.string.str_notify_name_today) else
                    if (SettingsManager.getDateFormat() == 0) DateFormatUtils.formatWithPattern(item.getEpochDateMillis(), "dd/MM  EE", tz) else
                        DateFormatUtils.formatWithPattern(item.getEpochDateMillis(), "MM/dd  EE", tz)
            }.attach()
        }

        // The visibility set here is set again by the dd_master_light_new check at the end of
        // onCreate.
        if (PremiumStore.readVipFeature()){
            binding.upgradeToVipButton.visibility = View.GONE
        }
        binding.upgradeToVipButton.setOnClickListener {
            FragmentUtils.showFragment(VipFeatureDialog::class.java, supportFragmentManager)
        }

        // Toggles the day-list panel; the icon is the filter icon while the panel is closed and
        // the close icon while it is open.
        binding.menButton.setOnClickListener {
            if (binding.userChooseContainer.visibility == View.VISIBLE){
                binding.userChooseContainer.visibility = View.GONE
                binding.menButton.setImageDrawable(AppCompatResources.getDrawable(this@DetailDailyActivity,R.drawable.baseline_filter_list_alt_24))
            }else{
                binding.userChooseContainer.visibility = View.VISIBLE
                binding.menButton.setImageDrawable(AppCompatResources.getDrawable(this@DetailDailyActivity,R.drawable.ic_close_white))
            }
        }        
        dailyAdapter = DailyForecastAdapter()
        dailyAdapter.setData(forecasts!! as ArrayList<DailyForecastItemBean>)
        // Picking a day closes the panel, restores the filter icon and animates the pager to that
        // day, whose page callback then updates the header.
        dailyAdapter.setItemClickListener { position, _ ->
            binding.userChooseContainer.visibility = View.GONE
            binding.menButton.setImageDrawable(AppCompatResources.getDrawable(this@DetailDailyActivity,R.drawable.baseline_filter_list_alt_24))
            binding.viewPager.setCurrentItem(position, true)
        }
        binding.dayFilterRecyclerView.adapter = dailyAdapter
        
        // Both charts are as wide as the whole row of days so that their bars line up under the
        // day list; see calculateBarWidth.
        binding.dayFilterTempMaxChart.layoutParams =
                binding.dayFilterTempMaxChart.layoutParams.apply { width = calculateBarWidth(forecasts!!.size) }
        binding.dayFilterTempMinChart.layoutParams =
                binding.dayFilterTempMinChart.layoutParams.apply { width = calculateBarWidth(forecasts!!.size) }
        
        // Builds the max and min series in day order, in Celsius when getTempUnit() is 0 and in
        // Fahrenheit otherwise, e.g. three days give three values in each chart.
        ArrayList<Int>().let { h ->
            ArrayList<Int>().let { l ->
                if (SettingsManager.getTempUnit() == 0) {
                    forecasts!!.forEach {
                        h.add(it.getTempMaxC())
                        l.add(it.getTempMinC())
                    }
                } else {
                    forecasts!!.forEach {
                        h.add(it.getTempMaxF())
                        l.add(it.getTempMinF())
                    }
                }
                binding.dayFilterTempMaxChart.data = h
                binding.dayFilterTempMinChart.data = l
            }
        }

        (binding.dayFilterRecyclerView.layoutManager).apply {
            // The listener slides both charts along with the list, and its load-more hook calls
            // loadDetailWithAd.
            binding.dayFilterRecyclerView.addOnScrollListener(
                ScrollListener(this@DetailDailyActivity,this).apply {
                    loadMoreListener = object : OnLoadMoreListener{
                        override fun onLoadMore() {
                            loadDetailWithAd()
                        }
                    }
                }
            )
        }

        // Each result of loadForecast resizes the charts for the new number of days, rebuilds both
        // series the same way as above, and then hands the list to the day-list adapter and to the
        // pager, whose setter refreshes its pages.
        viewModel.forecastState.observe(this) { resource ->
            binding.dayFilterTempMaxChart.layoutParams =
                binding.dayFilterTempMaxChart.layoutParams.apply { width = calculateBarWidth(resource.data?.dailyForecasts!!.size) }
            binding.dayFilterTempMinChart.layoutParams =
                binding.dayFilterTempMinChart.layoutParams.apply { width = calculateBarWidth(resource.data?.dailyForecasts!!.size) }
            ArrayList<Int>().let { h ->
                ArrayList<Int>().let { l ->
                    if (SettingsManager.getTempUnit() == 0) {
                        resource.data?.dailyForecasts?.forEach {
                            h.add(it.getTempMaxC())
                            l.add(it.getTempMinC())
                        }
                    } else {
                        resource.data?.dailyForecasts?.forEach {
                            h.add(it.getTempMaxF())
                            l.add(it.getTempMinF())
                        }
                    }
                    binding.dayFilterTempMaxChart.data = h
                    binding.dayFilterTempMinChart.data = l
                }
            }
            dailyAdapter.setData(resource.data?.dailyForecasts as ArrayList<DailyForecastItemBean>?)
            pagerAdapter.data = resource.data?.dailyForecasts
        }

        // Only for users without VIP: once the VIP state turns true, the forecast is reloaded,
        // which loadDetailWithAd then requests at its VIP length.
        if (!PremiumStore.readVipFeature()){
            PremiumStore.getVipFeatureState().observe(this) {
                if (it){
                    loadDetailWithAd()
                }
            }
        }
        // Counts visits to this screen; used to decide when the VIP dialog is shown
        PreferenceHelper.getInstance().putInt("SpDayDetailFFRDialog", PreferenceHelper.getInstance().getInt("SpDayDetailFFRDialog", 1).plus(1), false)

        // Any stored value other than 0 or 2 shows the upgrade button and then keeps it matched to
        // the VIP state; a missing value counts as 3 here. A value of 0 or 2 hides the button.
        if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) != 0 && PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) != 2){
            binding.upgradeToVipButton.visibility = View.VISIBLE
            PremiumStore.getVipFeatureState().observe(this) {
                if (it){
                    binding.upgradeToVipButton.visibility = View.GONE
                } else{
                    binding.upgradeToVipButton.visibility = View.VISIBLE
                }
            }
        }else {
            binding.upgradeToVipButton.visibility = View.GONE
        }
    }

    /**
     * Gives one 58 dp slot per day, converted to pixels, e.g. 10 days give the pixel width of 580
     * dp; zero days give 0.
     */
    private fun calculateBarWidth( es:Int):Int{
        return if (es == 0) 0 else ViewUtils.dpToPxInt(58) * es
    }
    override fun surtic() {
    }

    /**
     * Builds one DailyForecastDetailFragment per day from the current list; a null list counts as
     * zero pages.
     */
    class DayPagerAdapter(
            activity: FragmentActivity,
            val timeZone: TimeZoneBean?) : FragmentStateAdapter(activity) {
        var data: List<DailyForecastItemBean>? = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                // Every page is refreshed because the whole list may have been replaced.
                notifyDataSetChanged()
            }

        override fun getItemCount() = data?.size ?: 0
        /**
         * Each page gets the time zone and its own day under the same keys the activity uses for
         * its intent extras.
         */
        override fun createFragment(position: Int): Fragment = FragmentUtils.createWithBundle(DailyForecastDetailFragment::class.java,
            Bundle().apply {
                putParcelable(TIMEZONE_EXTRA, timeZone)
                putParcelable("getParcelableArg", data!![position])
            }
        )
    }

    /**
     * Does nothing when data is null. Types 0 and 3 load the simple background for the day's icon,
     * 1 and 4 the regular one and 2 and 5 the art one. Each is loaded at a quarter of its size,
     * blurred with BlurTransformation(25), kept out of the disk cache and cross-faded in. Types 3
     * to 5 also show the dark overlay. Type 6 sets an effect colour as the image view's
     * background. Types 7 and 8 load nothing and only hide or show the overlay.
     */
    private fun updateHeaderImage(data: DailyForecastItemBean?) {
        data?.apply {
            binding.themeDarkView.visibility = View.GONE
            when(SettingsManager.getBgType()){
                0-> {
                    binding.themeDarkView.visibility = View.GONE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getSimpleBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                1->{
                    binding.themeDarkView.visibility = View.GONE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                2->{
                    binding.themeDarkView.visibility = View.GONE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getArtBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                3-> {
                    binding.themeDarkView.visibility = View.VISIBLE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getSimpleBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                4->{
                    binding.themeDarkView.visibility = View.VISIBLE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                5->{
                    binding.themeDarkView.visibility = View.VISIBLE
                    Glide.with( this@DetailDailyActivity).load(
                            WeatherIconMapper.getArtBackgroundRes(getDayIcon(), true))
                            .apply(RequestOptions.sizeMultiplierOf(0.25f))
                            .apply( RequestOptions.bitmapTransform( BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.bgImage)
                }
                6->{
                    binding.themeDarkView.visibility = View.GONE
                    binding.bgImage.setBackgroundResource(WeatherIconMapper.getEffectColorRes(getDayIcon(), true))
                }
                7->{
                    binding.themeDarkView.visibility = View.GONE
                }
                8->{
                    binding.themeDarkView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Asks for 45 days when VIP is active or dd_master_light_new is 2, and 25 otherwise; here a
     * missing value counts as 0. For any other value the VipFeatureDialog is also shown on visit
     * counts 4, 6 and 9. Everything sits inside a catch of Throwable, so a missing location key or
     * a failed load only prints a stack trace.
     */
    fun loadDetailWithAd(){
        try {
            // Number of days to load depends on the VIP state and the dd_master_light_new setting
            if (PremiumStore.readVipFeature()){
                viewModel.loadForecast(this.intent.getStringExtra(LOCATION_KEY_EXTRA)!!,45)
            }else{
                if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 0){
                    viewModel.loadForecast(this.intent.getStringExtra(LOCATION_KEY_EXTRA)!!,25)
                }else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 0) == 2){
                    viewModel.loadForecast(this.intent.getStringExtra(LOCATION_KEY_EXTRA)!!,45)
                }else{
                    viewModel.loadForecast(this.intent.getStringExtra(LOCATION_KEY_EXTRA)!!,25)
                    val visitCount = PreferenceHelper.getInstance().getInt("SpDayDetailFFRDialog",1)
                    if (!PremiumStore.readVipFeature() && (visitCount==4
                            || visitCount==6
                            || visitCount==9)){
                        // Shown one second later through postQuietlyDelayed instead of at once.
                        Runnable {
                            FragmentUtils.showFragment(VipFeatureDialog::class.java, supportFragmentManager)
                        }.postQuietlyDelayed(1000L)
                    }
                }
            }
        }catch (thr: Throwable){
            thr.printStackTrace()
        }
    }
}
