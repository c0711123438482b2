/*
 * Shows a daily pollen forecast card for one allergy type, with a scrollable list of day rows and
 * a chart that stays aligned under it. The constructor wires the click handlers first and then
 * subscribes to view model and settings live data, and each update funnels into bindData, which
 * redraws from the cached dayDetail. The chosen allergy key is stored through SettingsManager and
 * mirrored into viewModel.adaid. bindData builds the chart values from that stored key, while the
 * label observer only sets the header text. Tapping the header or a day row opens the detail
 * screen after an interstitial attempt.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.core.ViewUtils
import app.core.setDebouncedClickListener
import app.forecast.daily.DailyForecastAdapter2
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.AllergyItemBinding
import com.calnomex.dimension.willow.rise.suns.detail.allergy.ForDetailAllergyActivity
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import java.util.TimeZone
import live.weather.vitality.local.channel.forecast.R

class AllergyWeatherHolder(
    val binding: AllergyItemBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val source: String?
) : BaseWeatherHolder(binding.root, viewModel) {
    /**
     * Last non-null forecast payload; bindData does nothing until the first dayDetail emission
     * fills this.
     */
    private var dayDetail: DayDetailBean? = null
    private var headline: DayDetailBean.Headline? = null

    private var styleIndex = 0
    private val adapter: DailyForecastAdapter2 = DailyForecastAdapter2()

    /**
     * Seeded from the stored time format so the first matching emission of the time-format live
     * data is ignored as unchanged.
     */
    private var pagerPosition: Int = SettingsManager.getTimeFormat()
    private var isVisible = true

    init {
        // Both steps share one try, so if setupViews throws, no observers are registered at all.
        try {
            setupViews()
            bindViewModel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun bindViewModel() {
        // Without a lifecycle owner no observers are attached and the card stays on its initial
        // bind.
        val owner = viewModel.lifecycleComponent ?: return

        // Unrecognised labels leave the header text as it was, but bindData still runs for every
        // emission, null included.
        viewModel.label.observe(owner) { label ->
            if (label != null) {
                when (label) {
                    "navigation_allergy_ragweed" -> {
                        binding.dailyList.visibility = View.VISIBLE
                        binding.typePrecipitation.text =
                            loadString(R.string.str_allergy_regweed_pollen)
                        binding.dailyChart.visibility = View.VISIBLE
                    }

                    "navigation_allergy_mold" -> {
                        binding.dailyList.visibility = View.VISIBLE
                        binding.typePrecipitation.text = loadString(R.string.str_allergy_mold_pollen)
                        binding.dailyChart.visibility = View.VISIBLE
                    }

                    "navigation_allergy_tree" -> {
                        binding.dailyList.visibility = View.VISIBLE
                        binding.typePrecipitation.text = loadString(R.string.str_allergy_tree_pollen)
                        binding.dailyChart.visibility = View.VISIBLE
                    }

                    "navigation_allergy_grass" -> {
                        binding.dailyList.visibility = View.VISIBLE
                        binding.typePrecipitation.text =
                            loadString(R.string.str_allergy_grass_pollen)
                        binding.dailyChart.visibility = View.VISIBLE
                    }
                }
            }

            bindData()
        }

        // Emissions with null data are skipped, so the card keeps showing the previous forecast
        // rather than clearing.
        viewModel.dayDetail.observe(
            owner
        ) { dayDetailBeanResource ->
            val bean = dayDetailBeanResource.data
            if (bean != null) {
                dayDetail = bean
                styleIndex = SettingsManager.getIcon()
                headline = bean.headline
                bindData()
            }
        }

        SettingsManager.getDaItypeLive().observe(owner) {
            bindData()
        }

        SettingsManager.getDateFormatLive().observe(owner) {
            adapter.notifyDataSetChanged()
        }

        // Ignored when getDaItype() returns 0 or the value equals the cached pagerPosition;
        // otherwise the new value is cached before redrawing.
        SettingsManager.getTimeFormatLive().observe(owner) { pos ->
            if (SettingsManager.getDaItype() == 0 || pagerPosition == pos) return@observe
            pagerPosition = pos!!

            try {
                bindData()
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        }

        // Values not listed in either branch leave the current background untouched.
        viewModel.rate.observe(owner) { rate ->
            when (rate) {
                0, 1, 2, 6, 7 -> binding.holdBg.setBackgroundResource(R.color.transparent)
                3, 4, 5, 8 -> binding.holdBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }

    }

    private fun setupViews() {
        // Seeds adaid with the persisted allergy key so the selection survives recreation of the
        // holder.
        viewModel.adaid.value = SettingsManager.getLastAllergy()

        binding.typeMore.setDebouncedClickListener {
            // The header opens the detail screen at index 0; it requires both a loaded forecast
            // list and a known location time zone.
            val t = dayDetail?.dailyForecasts
            val timeZone = viewModel.getCurrentLocation()?.timeZone
            if (timeZone == null) return@setDebouncedClickListener
            if (t != null) {
                try {
                    // If showing the ad throws, the catch still launches the detail screen
                    // directly, so the tap is never lost.
                    InterstitialAdManager.show(
                        activity,
                        {
                            ForDetailAllergyActivity.launch(
                                itemView.context,
                                timeZone,
                                0,
                                source
                            )
                        }, {}
                    )

                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ForDetailAllergyActivity.launch(itemView.context, timeZone, 0, source)
                }
            }
        }

        binding.dailyList.setNestedScrollingEnabled(false)
        // A day row opens the same detail screen, passing the tapped adapter position as the start
        // index.
        adapter.itemClickListener = { position, _ ->
            val t = dayDetail?.dailyForecasts
            val timeZone = viewModel.getCurrentLocation()?.timeZone
            if (timeZone != null && t != null) {
                try {
                    InterstitialAdManager.show(
                        activity,
                        {
                            ForDetailAllergyActivity.launch(
                                itemView.context,
                                timeZone,
                                Integer.valueOf(position),
                                source
                            )
                        }, {}
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ForDetailAllergyActivity.launch(
                        itemView.context,
                        timeZone,
                        Integer.valueOf(position),
                        source
                    )
                }
            }
        }
        binding.dailyList.adapter = adapter
        binding.typePrecipitation.setOnClickListener { _: View? ->
            val popupMenu = PopupMenu(itemView.context, binding.typePrecipitation)
            popupMenu.menuInflater.inflate(R.menu.allergy_menu, popupMenu.menu)
            // Every menu tap is reported as handled because onAllergyMenuItem always returns true.
            popupMenu.setOnMenuItemClickListener { item: MenuItem? ->
                onAllergyMenuItem(
                    item
                )
            }
            popupMenu.show()
        }
        // Keep the chart scrolled in step with the daily list
        binding.dailyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // Moves the chart opposite to the list's horizontal offset; an offset of 120px
                    // gives translationX -120f, keeping each column under its row.
                    binding.dailyChart.translationX =
                        (-recyclerView.computeHorizontalScrollOffset()).toFloat()
                } catch (_: Exception) {
                } catch (_: OutOfMemoryError) {
                    System.gc()
                }
            }
        })
    }

    /**
     * Saves the chosen key, pushes it to adaid and redraws immediately; bindData reads the saved
     * key, so persisting first matters. Unknown item ids change nothing.
     */
    private fun onAllergyMenuItem(item: MenuItem?): Boolean {
        if (item != null) {
            when (item.itemId) {
                R.id.navigation_allergy_grasst -> {
                    SettingsManager.setLastAllergy("navigation_allergy_grass")
                    viewModel.adaid.setValue("navigation_allergy_grass")
                    bindData()
                }

                R.id.navigation_allergy_mold -> {
                    SettingsManager.setLastAllergy("navigation_allergy_mold")
                    viewModel.adaid.setValue("navigation_allergy_mold")
                    bindData()
                }

                R.id.navigation_allergy_ragweed -> {
                    SettingsManager.setLastAllergy("navigation_allergy_ragweed")
                    viewModel.adaid.setValue("navigation_allergy_ragweed")
                    bindData()
                }

                R.id.navigation_allergy_tree -> {
                    SettingsManager.setLastAllergy("navigation_allergy_tree")
                    viewModel.adaid.setValue("navigation_allergy_tree")
                    bindData()
                }
            }
        }
        return true
    }

    // Chart width: 58dp for each day column
    private fun dailyChartWidth(tagSize: Int): Int {
        // Example: 7 forecasts give 7 × 58dp, converted to pixels by ViewUtils.dpToPxInt.
        if (tagSize == 0) return 0
        val padding: Int = ViewUtils.dpToPxInt(58)
        return tagSize * padding
    }

    /**
     * Visibility is only recorded here; nothing in this holder reads isVisible besides this
     * getter.
     */
    override var isAttached: Boolean
        get() = isVisible
        set(value) {
            isVisible = value
        }

    override fun bindData() {
        val detail = dayDetail ?: return
        val dt = viewModel.timeZone
        // Falls back to the device zone when the view model has no zone yet, so day labels still
        // render.
        val timeZone = dt?.timeZone ?: TimeZone.getDefault()

        adapter.timeZone = timeZone
        // An empty forecast list keeps the adapter's previous rows instead of blanking them.
        if (detail.dailyForecasts.isNotEmpty()) {
            adapter.data = detail.dailyForecasts
        }

        binding.dailyChart.apply {
            val layoutParams = layoutParams
            // Width is set before the chart data so the columns line up with the list even if
            // building the values throws.
            layoutParams.width = dailyChartWidth(dayDetail!!.dailyForecasts.size)
            setLayoutParams(layoutParams)

            try {
                val chartDataList: MutableList<Int> = ArrayList()

                val dailyForecasts = dayDetail?.dailyForecasts

                if (dailyForecasts != null) {
                    for (dailyForecast in dailyForecasts) {
                        // The key is read from settings for every day; a null or unmatched key
                        // leaves the list empty and the chart gets no values.
                        val s = SettingsManager.getLastAllergy()
                        if (s != null) {
                            when (s) {
                                "navigation_allergy_ragweed" -> chartDataList.add(
                                    dailyForecast.getAirAndPollenRagweed()!!.categoryValue
                                )

                                "navigation_allergy_mold" -> chartDataList.add(
                                    dailyForecast.getAirAndPollenMold()!!.categoryValue
                                )

                                "navigation_allergy_tree" -> chartDataList.add(
                                    dailyForecast.getAirAndPollenTree()!!.categoryValue
                                )

                                "navigation_allergy_grass" -> chartDataList.add(
                                    dailyForecast.getAirAndPollenGrass()!!.categoryValue
                                )
                            }
                        }
                    }
                }
                // If any pollen getter returns null, the !! throws before this assignment, the
                // catch prints it, and the chart keeps its previous data.
                data = chartDataList
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
