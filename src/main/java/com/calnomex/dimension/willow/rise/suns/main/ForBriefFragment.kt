/*
 * Fills the brief page from the WeatherDataSet passed in its arguments. newInstance stores the
 * data set, and onViewCreated reads it back. Today's conditions go to bindToday and the second
 * daily forecast goes to bindTomorrow, while the first daily forecast supplies today's high. Every
 * temperature goes through degrees and every wind speed through speedText, and both read the unit
 * settings on each call.
 */
package com.calnomex.dimension.willow.rise.suns.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.WeatherIconMapper
import app.main.HiltFragmentBase
import app.settings.SettingsManager
import app.ui.binding.BriefFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import com.calnomex.dimension.willow.rise.suns.model.WindBean
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The brief's page: today's conditions and tomorrow's forecast from the WeatherDataSet in the
 * arguments, in the temperature and wind units of the settings. "Check out" and "detail" open the
 * app with MainActivity's brief action.
 */
@AndroidEntryPoint
class ForBriefFragment : HiltFragmentBase() {

    companion object {
        private const val ARG_DATA_SET = "weatherDataSet"

        fun newInstance(dataSet: WeatherDataSet): ForBriefFragment = ForBriefFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DATA_SET, dataSet) }
        }
    }

    /**
     * Inflated once per fragment with no parent, so onCreateView returns the same root view each
     * time it is called.
     */
    val binding: BriefFragmentBinding by lazy { BriefFragmentBinding.inflate(layoutInflater, null, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataSet = arguments?.getParcelable<WeatherDataSet>(ARG_DATA_SET)
        // With no data set, nothing is bound and the host activity is closed.
        if (dataSet == null) {
            finishActivity()
            return
        }
        // Both buttons share this listener: it opens the main screen with the briefing action,
        // then closes the brief.
        val openApp = View.OnClickListener {
            MainActivity.launch(requireContext(), MainActivity.ACTION_WEATHER_BRIEFING)
            finishActivity()
        }
        binding.checkout.setOnClickListener(openApp)
        binding.detail.setOnClickListener(openApp)

        dataSet.locationBean?.let { binding.location.text = it.locationName }
        dataSet.current?.let { bindToday(it) }
        val days = dataSet.daily?.dailyForecasts
        // getOrNull leaves the fields unset when the list has fewer days; entry 0 gives today's
        // high and entry 1 gives tomorrow.
        days?.getOrNull(0)?.let {
            binding.maxTemp.text = degrees(if (celsius()) it.getTempMaxC() else it.getTempMaxF())
        }
        days?.getOrNull(1)?.let { bindTomorrow(it) }
    }

    /**
     * A temperature unit setting of 0 means Celsius and any other value shows Fahrenheit; the
     * visibility and precipitation units follow the same choice.
     */
    private fun celsius() = SettingsManager.getTempUnit() == 0

    /**
     * Rounds half up to a whole degree in the default locale: 21.5 becomes "22°" and -2.5 becomes
     * "-2°".
     */
    private fun degrees(value: Number) = String.format(Locale.getDefault(), "%d°", Math.round(value.toFloat()))

    private fun bindToday(today: TodayParcelable) {
        binding.temp.text = degrees(if (celsius()) today.tempC else today.tempF)
        binding.realTemp.text = degrees(if (celsius()) today.realFeelTempC else today.realFeelTempF)
        binding.desc.text = today.weatherDesc
        binding.icon.setImageResource(WeatherIconMapper.getIconRes(today.iconId, today.isDayTime))
        binding.humidity.text = "${today.relativeHumidity}%"
        today.visibility?.let {
            val v = if (celsius()) it.metric else it.imperial
            binding.visibility.text = "${v.value} ${v.unit}"
        }
        today.precip1hr?.let {
            val v = if (celsius()) it.metric else it.imperial
            binding.precip.text = "${v.value} ${v.unit}"
        }
        binding.windSpeed.text = windText(today.wind)
        binding.windFrom.text = today.wind.getDirectionName()
    }

    private fun bindTomorrow(day: DailyForecastItemBean) {
        binding.tomorrowMaxTemp.text = degrees(if (celsius()) day.getTempMaxC() else day.getTempMaxF())
        binding.tomorrowMinTemp.text = degrees(if (celsius()) day.getTempMinC() else day.getTempMinF())
        binding.tomorrowDesc.text = day.day.iconPhrase
        binding.tomorrowPrecip.text = "${day.day.precipitationProbability}%"
        binding.tomorrowWind.text = windText(day.day.wind)
        binding.tomorrowWindFrom.text = day.day.wind.getDirectionName()
        // The forecast's day icon number is passed as text and is always treated as daytime.
        binding.tomorrowIcon.setImageResource(WeatherIconMapper.getIconRes(day.day.icon.toString(), true))
    }

    /** Speed in the wind unit setting: 0 km/h, 1 mph, 2 m/s, else knots. */
    private fun windText(wind: WindBean): String = speedText(
        wind.getSpeedByKmh(), wind.getSpeedByMph(), wind.getSpeedByMs(), wind.getSpeedByKt()
    )

    /**
     * The same unit choice, for the forecast's wind type.
     */
    private fun windText(wind: WindUnitsBean): String = speedText(
        wind.getSpeedByKmh(), wind.getSpeedByMph(), wind.getSpeedByMs(), wind.getSpeedByKt()
    )

    private fun speedText(kmh: Float, mph: Float, ms: Float, kt: Float): String = when (SettingsManager.getWindUnit()) {
        0 -> "${Math.round(kmh)} km/h"
        1 -> "${Math.round(mph)} mph"
        // Metres per second is shown unrounded, so 3.6 gives "3.6 m/s", while the other units are
        // rounded to whole numbers.
        2 -> "$ms m/s"
        else -> "${Math.round(kt)} kt"
    }
}
