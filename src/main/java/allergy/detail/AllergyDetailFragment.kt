/*
 * Shows a detail screen for one pollen allergen type. onCreate reads the type key, a daily
 * forecast list and a time zone from the fragment arguments, so arguments must be present before
 * the view is built. onViewCreated then picks a five-level legend adapter and title strings for
 * that type, feeds the forecast to a horizontal daily list, and fills a chart with one category
 * value per day. The chart is sized at 58dp per day and shifted by the list's horizontal scroll
 * offset, so each column stays under its day. A vertical scroll listener fades the toolbar shadow
 * in over the first 48dp.
 */
package allergy.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import app.forecast.daily.DailyForecastAdapter2
import app.settings.SettingsManager
import app.ui.binding.AllergyDetailFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R
import java.util.TimeZone

@AndroidEntryPoint
class AllergyDetailFragment : DetailBaseFragment() {

    /**
     * Key taken from the "AllergyType" argument. It selects one of four branches in onViewCreated.
     * Any other value, including null, leaves allergyAdapter null and gives the chart an empty
     * list.
     */
    private var allergyType: String? = null
    /**
     * Legend adapter built in onViewCreated from the level list that matches allergyType.
     */
    var allergyAdapter: AllergyLevelAdapter? = null

    /**
     * Set in onCreate and handed to the daily adapter in onViewCreated, so onCreate must have run
     * and assigned it first.
     */
    private lateinit var timeZone: TimeZone
    /**
     * Days shown by both the daily list and the chart, in the same order, so chart entry i belongs
     * to list item i.
     */
    private var forecastList: List<DailyForecastItemBean>? = null

    /**
     * Evaluated once per fragment instance. A setting of 0 gives a 12-hour pattern such as "3:05
     * PM"; any other value gives a 24-hour pattern such as "15:05". A later settings change is not
     * seen by an instance that has already read it.
     */
    val timeFormat by lazy {
        if (SettingsManager.getTimeFormat() == 0) {
            "h:mm a"
        } else {
            "HH:mm"
        }
    }

    private var dailyChartAdapter = DailyForecastAdapter2()

    /**
     * Inflated on first access and kept for the fragment's life, so onCreateView and later calls
     * all use the same views.
     */
    private val binding by lazy {
        AllergyDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            allergyType = bundle.getString("AllergyType")
            // The "getParcelableArg" key must hold the list; the !! throws if it is missing.
            forecastList = bundle.getParcelableArrayList<DailyForecastItemBean>("getParcelableArg")!!
            // The safe cast falls back to the device's default zone when the argument is absent or
            // is not a TimeZoneBean.
            timeZone = (bundle.getParcelable<Parcelable>("timezone") as? TimeZoneBean)?.timeZone ?: TimeZone.getDefault()
        } ?: finishActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch pairs a level list with the matching title and index strings; the keys must
        // match the ones used in the chart loop below.
        when(allergyType) {
            "navigation_allergy_mold" -> {
                allergyAdapter = AllergyLevelAdapter(createMoldLevels())
                binding.allergyTitleText.text = requireContext().resources.getString(R.string.str_allergy_mold_pollen)
                binding.allergyTitleIndexText.text = requireContext().resources.getString(R.string.str_allergy_mold_index)
            }
            "navigation_allergy_ragweed" -> {
                allergyAdapter = AllergyLevelAdapter(createRagweedLevels())
                binding.allergyTitleText.text = requireContext().resources.getString(R.string.str_allergy_regweed_pollen)
                binding.allergyTitleIndexText.text = requireContext().resources.getString(R.string.str_allergy_regweed_index)
            }
            "navigation_allergy_grass" -> {
                allergyAdapter = AllergyLevelAdapter(createGrassLevels())
                binding.allergyTitleText.text = requireContext().resources.getString(R.string.str_allergy_grass_pollen)
                binding.allergyTitleIndexText.text = requireContext().resources.getString(R.string.str_allergy_grass_index)
            }
            "navigation_allergy_tree" -> {
                allergyAdapter = AllergyLevelAdapter(createTreeLevels())
                binding.allergyTitleText.text = requireContext().resources.getString(R.string.str_allergy_tree_pollen)
                binding.allergyTitleIndexText.text = requireContext().resources.getString(R.string.str_allergy_tree_index)
            }
        }
        binding.dayRecyclerView.adapter = allergyAdapter
        // Turning off nested scrolling lets the outer NestedScrollView handle vertical scrolling
        // while the list sits inside it.
        binding.dayRecyclerView.isNestedScrollingEnabled = false

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            fadeHeaderOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })

        binding.dailyRecyclerView.isNestedScrollingEnabled = false
        // The adapter is configured inside apply before it is attached, so it has the type and
        // time zone before its data is set below. Item clicks are routed to bindDailyChartItem.
        binding.dailyRecyclerView.adapter = dailyChartAdapter.apply {
            allergyType = this@AllergyDetailFragment.allergyType
            timeZone = this@AllergyDetailFragment.timeZone
            itemClickListener = { position, bean ->
                bindDailyChartItem(this, position, bean)
            }
        }
        dailyChartAdapter.data = forecastList
        // Moves the chart opposite to the list's total horizontal offset. For example, a 120px
        // scroll gives a translationX of -120, so the chart columns stay under the list items.
        binding.dailyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val wholeScrollDis = recyclerView.computeHorizontalScrollOffset()
                    binding.dailyChartView.translationX = -wholeScrollDis.toFloat()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    // An exception is ignored, leaving the chart at its last offset; an
                    // OutOfMemoryError only asks for a garbage collection.
                    System.gc()
                }
            }
        })
        // Calculate whole chart width.
        val chartView = binding.dailyChartView
        // The chart must already have layout params from inflation, because only the width is
        // overwritten here.
        val layoutParams = chartView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // For example, 7 days gives a width of 7 × 58dp.
        layoutParams.width = calculateChartWidth(forecastList!!.size)
        chartView.layoutParams = layoutParams
        try {
            // Collects one categoryValue per day in forecastList order.
            val list = arrayListOf<Int>()
            forecastList?.let {
                for (i in it) {
                    when(allergyType) {
                        "navigation_allergy_mold" -> {
                            // The !! throws when a day lacks this pollen entry. The Throwable
                            // handler below then prints the trace, and the chart data is not
                            // assigned.
                            list.add(i.getAirAndPollenMold()!!.categoryValue)
                        }
                        "navigation_allergy_ragweed" -> {
                            list.add(i.getAirAndPollenRagweed()!!.categoryValue)
                        }
                        "navigation_allergy_grass" -> {
                            list.add(i.getAirAndPollenGrass()!!.categoryValue)
                        }
                        "navigation_allergy_tree" -> {
                            list.add(i.getAirAndPollenTree()!!.categoryValue)
                        }
                    }
                }
            }
            binding.dailyChartView.data = list
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Converts 58dp per item to pixels; an empty list gives a width of 0.
     */
    private fun calculateChartWidth(itemCount: Int): Int {
        return if (0 == itemCount) {
            0
        } else {
            itemCount * ViewUtils.dpToPxInt(58)
        }
    }

    /**
     * Only scrollY is used; the alpha grows linearly with the vertical scroll distance.
     */
    private fun fadeHeaderOnScroll(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 计算滚动下来的Y轴的百分比
        val hh = ViewUtils.dpToPxInt(48)
        // For example, with 48dp as the threshold, a scroll of 24dp gives 0.5, a scroll of 0 gives
        // 0, and scrolls past 48dp give values above 1.
        val scrollYPercentage = scrollY / hh.toFloat()
        binding.toolbarShadow.alpha = scrollYPercentage
    }

    override fun surtic() {

    }

    private fun bindDailyChartItem(adapter: DailyForecastAdapter2, position: Int, bean: DailyForecastItemBean) {
        val list = forecastList
    }

    /**
     * Each Triple is (type-specific label, shared level name, color resource). The five entries
     * run from low to extreme and use color_new_level_1 through color_new_level_5.
     */
    private fun createDustLevels(): List<Triple<String, String, Int>> {
        val items = ArrayList<Triple<String, String, Int>>()
        items.add(Triple(getString(R.string.str_allergy_dust_low), getString(R.string.str_allergy_level_low), R.color.color_new_level_1))
        items.add(Triple(getString(R.string.str_allergy_dust_moderate), getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2))
        items.add(Triple(getString(R.string.str_allergy_dust_hight), getString(R.string.str_allergy_level_high), R.color.color_new_level_3))
        items.add(Triple(getString(R.string.str_allergy_dust_very_high), getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4))
        items.add(Triple(getString(R.string.str_allergy_dust_extremely_high), getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5))
        return items
    }

    /**
     * Grass legend with the same five-step layout and colors, used for the
     * "navigation_allergy_grass" key.
     */
    private fun createGrassLevels(): List<Triple<String, String, Int>> {
        val items = ArrayList<Triple<String, String, Int>>()
        items.add(Triple(getString(R.string.str_allergy_grass_low), getString(R.string.str_allergy_level_low), R.color.color_new_level_1))
        items.add(Triple(getString(R.string.str_allergy_grass_moderate), getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2))
        items.add(Triple(getString(R.string.str_allergy_grass_high), getString(R.string.str_allergy_level_high), R.color.color_new_level_3))
        items.add(Triple(getString(R.string.str_allergy_grass_very_high), getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4))
        items.add(Triple(getString(R.string.str_allergy_grass_extremely_high), getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5))
        return items
    }

    /**
     * Mold legend with the same five-step layout and colors, used for the
     * "navigation_allergy_mold" key.
     */
    private fun createMoldLevels(): List<Triple<String, String, Int>> {
        val items = ArrayList<Triple<String, String, Int>>()
        items.add(Triple(getString(R.string.str_allergy_mold_low), getString(R.string.str_allergy_level_low), R.color.color_new_level_1))
        items.add(Triple(getString(R.string.str_allergy_mold_moderate), getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2))
        items.add(Triple(getString(R.string.str_allergy_mold_high), getString(R.string.str_allergy_level_high), R.color.color_new_level_3))
        items.add(Triple(getString(R.string.str_allergy_mold_very_high), getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4))
        items.add(Triple(getString(R.string.str_allergy_mold_extremely_high), getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5))
        return items
    }

    /**
     * Ragweed legend. Its string resources use the "regweed" spelling, which must match the names
     * in R.string.
     */
    private fun createRagweedLevels(): List<Triple<String, String, Int>> {
        val items = ArrayList<Triple<String, String, Int>>()
        items.add(Triple(getString(R.string.str_allergy_regweed_low), getString(R.string.str_allergy_level_low), R.color.color_new_level_1))
        items.add(Triple(getString(R.string.str_allergy_regweed_moderate), getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2))
        items.add(Triple(getString(R.string.str_allergy_regweed_high), getString(R.string.str_allergy_level_high), R.color.color_new_level_3))
        items.add(Triple(getString(R.string.str_allergy_regweed_very_high), getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4))
        items.add(Triple(getString(R.string.str_allergy_regweed_extremely_high), getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5))
        return items
    }

    /**
     * Tree legend with the same five-step layout and colors, used for the
     * "navigation_allergy_tree" key.
     */
    private fun createTreeLevels(): List<Triple<String, String, Int>> {
        val items = ArrayList<Triple<String, String, Int>>()
        items.add(Triple(getString(R.string.str_allergy_tree_low), getString(R.string.str_allergy_level_low), R.color.color_new_level_1))
        items.add(Triple(getString(R.string.str_allergy_tree_moderate), getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2))
        items.add(Triple(getString(R.string.str_allergy_tree_high), getString(R.string.str_allergy_level_high), R.color.color_new_level_3))
        items.add(Triple(getString(R.string.str_allergy_tree_very_high), getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4))
        items.add(Triple(getString(R.string.str_allergy_tree_extremely_high), getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5))
        return items
    }
}
