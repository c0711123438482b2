/*
 * Shows the current wind direction, Beaufort level, wind speed and air pressure on one weather
 * card, converted to the units the user picked, and spins two wind graphics while the card is
 * active. At construction it registers LiveData observers on the view model. Unit changes and new
 * today data all lead into bindData, which does nothing until a TodayParcelable has arrived. The
 * cached units and the today value are the state shared between those observers and bindData.
 * runResume and runPause start and cancel a single AnimatorSet that is built on the first start.
 */
package viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.animation.LinearInterpolator
import app.chart.TrendType
import app.core.WeatherIconMapper
import app.forecast.daily.TextFormatHelper
import app.main.WeatherViewModel
import app.settings.PressureUnit
import app.settings.SettingsManager
import app.settings.WindSpeedUnit
import app.ui.binding.WindHolderBinding
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.Status
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import java.util.Locale
import live.weather.vitality.local.channel.forecast.R

class WindAndPressureHolder(
    val binding: WindHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Stays null until a SUCCESS or LOADING resource carrying data arrives, and later resources
     * with null data keep the previous value.
     */
    private var today: TodayParcelable? = null
    private var animatorSet: AnimatorSet? = null

    /**
     * Starts at -1 so the first observed unit always differs and triggers a bind; in bindData 0 is
     * km/h, 1 mph, 2 m/s and any other value knots.
     */
    @WindSpeedUnit
    private var windUnit = -1

    /**
     * In bindData 0 is mbar, 1 bar, 2 psi, 3 inHg and 4 mmHg; any other value, including the
     * initial -1, leaves the pressure text and the chart pressure unchanged.
     */
    @PressureUnit
    private var pressureUnit = -1

    init {
        observeData()
    }

    private fun observeData() {
        // Without a lifecycle owner no observers are registered, so the card is never filled or
        // tinted.
        val lifecycleOwner = viewModel.lifecycleComponent ?: return

        viewModel.getWindUnit().observe(lifecycleOwner, ::updateWindUnit)
        viewModel.getPressureUnit().observe(lifecycleOwner, ::updatePressureUnit)
        viewModel.today.observe(lifecycleOwner, ::handleResource)
        viewModel.rate.observe(lifecycleOwner, ::updateBackground)
    }

    private fun updateWindUnit(unit: Int) {
        // Skipping an equal unit avoids a redundant rebind when LiveData redelivers the same
        // value.
        if (windUnit != unit) {
            windUnit = unit
            bindData()
        }
    }

    private fun updatePressureUnit(unit: Int) {
        if (pressureUnit != unit) {
            pressureUnit = unit
            bindData()
        }
    }

    private fun handleResource(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS, Status.LOADING -> {
                    // Units are reread from SettingsManager on every data update, so they replace
                    // whatever the unit observers last stored.
                    windUnit = SettingsManager.getWindUnit()
                    pressureUnit = SettingsManager.getPressureUnit()
                    // A LOADING resource with no data keeps the earlier today, so the card goes on
                    // showing the last known values instead of clearing.
                    if (resource.data != null) {
                        today = resource.data as TodayParcelable?
                    }
                    bindData()
                }
                else -> Unit
            }
        }
    }

    private fun updateBackground(rate: Int?) {
        when (rate) {
            // A null rate or a value outside 0 to 8 leaves the current background in place.
            0, 1, 2, 6, 7 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            3, 4, 5, 8 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            else -> Unit
        }
    }

    override fun bindData() {
        val currentToday = today
        if (currentToday == null) {
            return
        }
        val wind = currentToday.wind
        binding.windView.setTrendType(TrendType.DOWN)
        binding.windDirectionText.text = wind.getDirectionName()
        // The Beaufort level is always computed from the m/s speed, whatever display unit is
        // selected.
        binding.windLevelText.text = String.format(
            "%d %s",
            WeatherIconMapper.getBeaufortScale(wind.getSpeedByMs()),
            loadString(R.string.string_s_beaufort)
        )

        // Each branch sets the text, the chart speed and the chart unit label together, so the
        // text and the graphic show the same unit.
        when (windUnit) {
            0 -> {
                binding.windText.text = String.format(
                    "%s %s",
                    wind.getSpeedByKmh(),
                    loadString(R.string.str_kmh)
                )
                binding.windView.setWindSpeed(wind.getSpeedByKmh())
                binding.windView.setWindSpeedUnit(loadString(R.string.str_kmh))
            }
            1 -> {
                binding.windText.text = String.format(
                    "%s %s",
                    wind.getSpeedByMph(),
                    loadString(R.string.str_mph)
                )
                binding.windView.setWindSpeed(wind.getSpeedByMph())
                binding.windView.setWindSpeedUnit(loadString(R.string.str_mph))
            }
            2 -> {
                binding.windText.text = String.format(
                    "%s %s",
                    wind.getSpeedByMs(),
                    loadString(R.string.str_ms)
                )
                binding.windView.setWindSpeed(wind.getSpeedByMs())
                binding.windView.setWindSpeedUnit(loadString(R.string.str_ms))
            }
            else -> {
                binding.windText.text = String.format(
                    "%s %s",
                    wind.getSpeedByKt(),
                    loadString(R.string.str_kt)
                )
                binding.windView.setWindSpeed(wind.getSpeedByKt())
                binding.windView.setWindSpeedUnit(loadString(R.string.str_kt))
            }
        }

        // Only mbar is rounded to a whole number and printed with %d, so 1013.6 mbar shows as
        // "1014" followed by the mbar label; the other units keep two decimals, so 29.934 inHg
        // shows as "29.93".
        when (pressureUnit) {
            0 -> {
                TextFormatHelper.setFormattedText(
                    arrayOf(
                        Math.round(currentToday.pressureMbar),
                        loadString(R.string.string_s_mbar)
                    ),
                    2,
                    Locale.getDefault(),
                    "%d%s",
                    binding.pressureText
                )
                binding.windView.setPressure(currentToday.pressureMbar)
                binding.windView.setPressureUnit(loadString(R.string.string_s_mbar))
            }
            1 -> {
                TextFormatHelper.setFormattedText(
                    arrayOf(
                        currentToday.pressureBar,
                        loadString(R.string.string_s_bar)
                    ),
                    2,
                    Locale.getDefault(),
                    "%.2f%s",
                    binding.pressureText
                )
                binding.windView.setPressure(currentToday.pressureBar)
                binding.windView.setPressureUnit(loadString(R.string.string_s_bar))
            }
            2 -> {
                TextFormatHelper.setFormattedText(
                    arrayOf(
                        currentToday.pressurePsi,
                        loadString(R.string.string_s_psi)
                    ),
                    2,
                    Locale.getDefault(),
                    "%.2f%s",
                    binding.pressureText
                )
                binding.windView.setPressure(currentToday.pressurePsi)
                binding.windView.setPressureUnit(loadString(R.string.string_s_psi))
            }
            3 -> {
                TextFormatHelper.setFormattedText(
                    arrayOf(
                        today!!.pressureInHg,
                        loadString(R.string.string_s_in_hg)
                    ),
                    2,
                    Locale.getDefault(),
                    "%.2f%s",
                    binding.pressureText
                )
                binding.windView.setPressure(currentToday.pressureInHg)
                binding.windView.setPressureUnit(loadString(R.string.string_s_in_hg))
            }
            4 -> {
                TextFormatHelper.setFormattedText(
                    arrayOf(
                        today!!.pressureMmHg,
                        loadString(R.string.string_s_mm_hg)
                    ),
                    2,
                    Locale.getDefault(),
                    "%.2f%s",
                    binding.pressureText
                )
                binding.windView.setPressure(currentToday.pressureMmHg)
                binding.windView.setPressureUnit(loadString(R.string.string_s_mm_hg))
            }
            else -> Unit
        }
        // Called after all setters so the wind view redraws once with both the new speed and the
        // new pressure.
        binding.windView.refresh()
    }

    fun startAnimation() {
        // The set is created only on the first call, and later calls restart the same set.
        if (animatorSet == null) {
            animatorSet = AnimatorSet()

            // Both paths make one full turn every 2.5 seconds at constant speed and repeat until
            // the set is cancelled.
            val rotation1 =
                ObjectAnimator.ofFloat(binding.windPath1, "rotation", 0.0f, 360.0f).apply {
                    duration = 2500
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }

            val rotation2 =
                ObjectAnimator.ofFloat(binding.windPath2, "rotation", 0.0f, 360.0f).apply {
                    duration = 2500
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }

            animatorSet!!.playTogether(rotation1, rotation2)
        }

        // Any exception while starting is swallowed; on OutOfMemoryError only a garbage collection
        // is requested, and the graphics stay still.
        try {
            animatorSet?.start()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    fun stopAnimation() {
        // Cancelling keeps the set, so the next startAnimation reuses it rather than building new
        // animators.
        animatorSet?.cancel()
    }

    override fun runPause() {
        super.runPause()
        // The animation is stopped after the base pause logic runs, so the paths stop spinning
        // while the card is paused.
        stopAnimation()
    }

    override fun runResume() {
        super.runResume()
        // Resuming restarts the spin, and the set is built here if the card has never been resumed
        // before.
        startAnimation()
    }
}
