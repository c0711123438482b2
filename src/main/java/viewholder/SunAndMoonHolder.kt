/*
 * Card that shows sun rise and set times on sunMoonView, plus the moon phase text and icon, from
 * the daily forecast. Observers set up in the constructor feed onForecastChanged, which caches the
 * latest non-null forecast and calls bindData. onModeChanged pushes a changed time format straight
 * to the view, and rate values choose the background. Lifecycle callbacks drive the view: rotation
 * stops on pause and restarts on resume, and the view is released on destroy.
 */
package viewholder

import android.app.Activity
import app.core.WeatherIconMapper
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.ForItemHolderSunAndMoonBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import live.weather.vitality.local.channel.forecast.R
import java.util.TimeZone

class SunAndMoonHolder(
    val binding: ForItemHolderSunAndMoonBinding,
    viewModel: WeatherViewModel,
    val activity: Activity
) : BaseWeatherHolder(binding.root, viewModel) {
    private var forecast: DailyForecastItemBean? = null
    /**
     * Makes the view's start animation and rotation begin only on the first bind that has a
     * forecast, not on later rebinds.
     */
    private var firstBind = true
   /**
    * Time format read at construction; onModeChanged compares incoming values against it to skip
    * updates that change nothing.
    */
   private var mode = SettingsManager.getTimeFormat()
    init {
        observeViewModel()
    }

    override fun bindData() {
        val forecast = forecast
        // Does nothing until a forecast arrives. Sun times use the view model's time zone, or the
        // device default when it has none.
        forecast?.let {
            val moonAlmanac = forecast.moon
            val sunAlmanac = forecast.sun

            //bind range sun data
            binding.sunMoonView.setSunTimes(
                mode, sunAlmanac.epochRiseMillies, sunAlmanac.getEpochSetMillies(),
                viewModel.timeZone?.timeZone?: TimeZone.getDefault())

            //bind moon data
            binding.tvMoonPhase.setText(
                WeatherIconMapper.getMoonPhaseDescription(itemView.context, moonAlmanac.moonPhase)
            )
            binding.imgMoonPhase.setImageResource(
                WeatherIconMapper.getMoonPhaseIcon(
                    itemView.context, moonAlmanac.moonPhase)
            )

            if (firstBind) {
                firstBind = false
                binding.sunMoonView.startAnimation()
                binding.sunMoonView.startRotation()
            }
        }
    }

    private fun observeViewModel() {
        // Without viewModel.lifecycleComponent no observers attach, so this card never gets data.
        viewModel.lifecycleComponent?.let { owner ->
            viewModel.getDailyForecast().observe(owner, { forecast->
                onForecastChanged(forecast)
            })
            SettingsManager.getTimeFormatLive().observe(owner, {it->
                onModeChanged(it)
            }
            )
            viewModel.rate.observe(owner,{it->
                if (it != null){
                    applyModeBackground(it)
                }
            })
        }
    }

    private fun onForecastChanged(forecast: DailyForecastItemBean?) {
        if (forecast != null
        ) {
            this.forecast = forecast
            bindData()
        }
    }


    private fun onModeChanged(it: Int?) {
        if (mode != it) {
            mode = it!!
            if (forecast != null) {
                // Calls setTimesFormatted instead of a full bindData, so only the sun times update
                // and the moon data and first-bind animation are left alone.
                binding.sunMoonView.setTimesFormatted(
                    mode, forecast!!.sun.epochRiseMillies,
                    forecast!!.sun.getEpochSetMillies(), viewModel.timeZone?.timeZone?: TimeZone.getDefault()
                )
            }

        }

    }
    /**
     * Uses the same mapping as the indices card: 3–5 and 8 get the divider colour, 0–2, 6 and 7
     * get transparent, and any other value keeps the current background.
     */
    private fun applyModeBackground(it: Int?) {
        when(it){
            0,
            1,
            2-> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }

            3,
            5,
            4 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }

            6,
            7 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }

            8 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }
    }

    override fun runDestroy() {
        // release the view's resources; failures are ignored, an OutOfMemoryError requests a GC
        try {
                // Release comes before super.runDestroy so the view frees its resources while the
                // holder is still live.
                binding.sunMoonView.release();
        }catch (e: Exception){}
        catch (e: OutOfMemoryError){
             System.gc()
        }
      super.runDestroy()
    }

    /**
     * Pairs with runResume: rotation is cancelled here and restarted there, each time after the
     * base class call.
     */
    override fun runPause() {
        super.runPause()
        binding.sunMoonView.cancelRotation() }

    override fun runResume() {
        super.runResume()
        binding.sunMoonView.startRotation()
    }
}
