package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.FragmentUtils
import app.core.WeatherIconMapper
import app.core.setDebouncedClickListener
import app.settings.SettingsManager
import app.ui.binding.WeatherPagerItemBinding
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One page of MainFragment's pager: the weather feed of one city. The city's key comes in the
 * arguments (FragmentUtils.createWithString); a page without a key shows the current location.
 * The cards are FeedAdapter's holders, which observe this page's WeatherViewModel.
 */
@AndroidEntryPoint
class MainVPItemFragment : HiltInjectedActivityFragment() {

    /**
     * Inflated on first use with no parent and then kept. Every onCreateView returns this same
     * view.
     */
    private val binding: WeatherPagerItemBinding by lazy {
        WeatherPagerItemBinding.inflate(layoutInflater, null, false)
    }

    lateinit var viewModel: WeatherViewModel
    private var locationKey: String? = null
    private val disposables = CompositeDisposable()
    private var ticker: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationKey = FragmentUtils.readString(this)
        viewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        // Set before the adapter is built. A null key means the page follows the current location.
        viewModel.locationKey = locationKey
        // The holders observe the view model with this owner, so it is set before they exist.
        viewModel.lifecycleComponent = viewLifecycleOwner

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = FeedAdapter(viewModel, requireActivity(), locationKey)

        viewModel.location.observe(viewLifecycleOwner) { showLocation(it) }
        // Any emission stops the spinner, whatever value it carries.
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = false }
        // The page's background follows the current weather and the chosen background theme.
        viewModel.today.observe(viewLifecycleOwner) { it.data?.let { today -> applyBackground(today) } }
        // A theme change re-applies the last weather. Before any weather has arrived, nothing
        // happens.
        SettingsManager.getBgTypeLive().observe(viewLifecycleOwner) {
            viewModel.today.value?.data?.let { today -> applyBackground(today) }
        }

        binding.swipeRefreshLayout.setOnRefreshListener { load(true) }
        binding.btnMenu.setDebouncedClickListener { (activity as? MainActivity)?.switchDrawer() }
        binding.btnAddCity.setDebouncedClickListener {
            // MainFragment receives request code 10 and switches to the chosen city.
            CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
        }
        // Only the current-location page offers to confirm the located place.
        binding.btnLocationConfirm.visibility = if (locationKey == null) View.VISIBLE else View.GONE
        binding.btnLocationConfirm.setDebouncedClickListener {
            LocConfirmDialogFragment.show(childFragmentManager, viewModel.getCurrentLocation(), null)
        }

        // The first load may use stored data. Only pull-to-refresh passes true and forces a
        // refresh.
        load(false)
    }

    override fun onResume() {
        super.onResume()
        // While the page is shown, its data is refreshed every 30 minutes.
        ticker = Observable.interval(REFRESH_MINUTES, REFRESH_MINUTES, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ load(false) }, { ignoreTickError(it) })
    }

    /**
     * The ticker is disposed before super, so no tick runs while paused. Each resume restarts the
     * 30-minute count: resuming at minute 20 puts the next refresh 30 minutes later.
     */
    override fun onPause() {
        ticker?.dispose()
        ticker = null
        super.onPause()
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same composite still accepts loads when the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    /** Finds the page's place (by key, or by locating) and loads every part of its weather. */
    private fun load(forceRefresh: Boolean) {
        val key = locationKey
        val place: Observable<LocListBean> = if (key != null) {
            viewModel.getLocationByKey(key)
        } else {
            // If locating fails, the saved location is used instead. If that fails too, the error
            // path below runs.
            viewModel.locateCurrentLocation(requireContext())
                .onErrorResumeWith(viewModel.savedLocation())
        }
        // Held in disposables, so a lookup still in flight is dropped with the view.
        disposables.add(
            place.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadWeather(it, forceRefresh) }, {
                    // A failed lookup never reaches loadWeather, so the spinner is stopped here.
                    binding.swipeRefreshLayout.isRefreshing = false
                    ignoreFailure(it)
                })
        )
    }

    private fun loadWeather(location: LocListBean, forceRefresh: Boolean) {
        // Uses the resolved place's key, not locationKey, so the current-location page loads by
        // the located key.
        val key = location.key
        viewModel.loadToday(key, forceRefresh, true)
        viewModel.loadHourly(key, forceRefresh, true)
        viewModel.loadDayDetail(key, forceRefresh, true)
        viewModel.loadAqiDetail(key, forceRefresh, true)
        // Alerts and indices take no refresh flag, so pull-to-refresh does not force them.
        viewModel.loadAlert(key)
        viewModel.loadIndices(key)
        // The AQI card requests its own model when it starts.
    }

    private fun showLocation(location: LocListBean?) {
        // A null location leaves the last shown name in place.
        if (location == null) return
        binding.tvLocation.text = location.localizedName
        // The clock switches time zone only when the place has one. Otherwise it keeps the
        // previous zone.
        location.timeZone?.let { binding.tcTime.timeZone = it.timeZone.id }
    }

    /**
     * Background themes 0-2 are the simple, real and art pictures of the weather, 3-5 the same under
     * the dark overlay, 6 a plain colour; 7 and 8 keep no picture, 8 with the overlay.
     */
    private fun applyBackground(today: TodayParcelable) {
        val type = SettingsManager.getBgType()
        // The dark overlay shows for themes 3, 4, 5 and 8.
        binding.viewThemeDark.visibility = if (type in 3..5 || type == 8) View.VISIBLE else View.GONE
        val icon = today.iconId
        val day = today.isDayTime
        // Example: theme 4 gives the real picture under the overlay, theme 7 gives neither picture
        // nor overlay.
        val picture: Int? = when (type) {
            0, 3 -> WeatherIconMapper.getSimpleBackgroundRes(icon, day)
            1, 4 -> WeatherIconMapper.getBackgroundRes(icon, day)
            2, 5 -> WeatherIconMapper.getArtBackgroundRes(icon, day)
            else -> null
        }
        if (picture != null) {
            Glide.with(this).load(picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgBg)
        } else {
            // Cleared first, so a picture load still pending from an earlier theme cannot land on
            // the view.
            Glide.with(this).clear(binding.imgBg)
            if (type == 6) binding.imgBg.setBackgroundResource(WeatherIconMapper.getEffectColorRes(icon, day))
            else binding.imgBg.background = null
        }
    }

    override fun surtic() {}

    companion object {
        /**
         * The first tick comes 30 minutes after resume, not immediately.
         */
        private const val REFRESH_MINUTES = 30L

        /**
         * A failed place lookup leaves the page as it is. Returns Unit as an object, for the Java
         * Function1 adapters (ThrowableHandler).
         */
        @JvmStatic
        fun ignoreFailure(error: Throwable): Any {
            // Only the stack trace is printed. The page and its data stay unchanged.
            error.printStackTrace()
            return Unit
        }

        /** A failed refresh tick is dropped; the next resume starts a new ticker. */
        @JvmStatic
        fun ignoreTickError(error: Throwable): Any {
            error.printStackTrace()
            return Unit
        }
    }
}
