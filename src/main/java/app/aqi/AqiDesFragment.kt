/*
 * Shows a static legend explaining the six AQI bands. populateAirData fills a fragment-owned list
 * with one AirData per band, pairing a color-bar drawable with localized strings, and
 * onViewCreated hands that list to an AirDataAdapter in a vertical RecyclerView. The band ranges
 * and drawables match the thresholds AqiAdapter uses to color its readings.
 */
package app.aqi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AqiDesFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class AqiDesFragment : HiltFragment() {

    /**
     * Inflated lazily on first access, which is the rootView read in onCreateView; the same
     * binding then lives as long as the fragment instance, so a recreated view gets the same root
     * back.
     */
    private val binding: AqiDesFragmentBinding by lazy {
        AqiDesFragmentBinding.inflateAndAttach(layoutInflater, null, false)
    }

    /**
     * Filled only by populateAirData and passed by reference to the adapter, so its contents at
     * attach time are what the list shows.
     */
    private val airDataList = mutableListOf<AirData>()

    /**
     * Clearing first keeps the list at exactly six entries when the view is created again, since
     * onViewCreated calls this each time. getString needs the fragment attached to a context and
     * would throw if this ran before attachment.
     */
    fun populateAirData() {
        airDataList.clear()

        // 正常
        var valueRange = "0 - 50"
        // Range text is a fixed literal, while level, implications and statement come from string
        // resources; the three vars are reused for each band.
        var level = getString(R.string.string_aqi_des_level_good)
        var implications = getString(R.string.string_aqi_des_implications_good)
        var statement = getString(R.string.string_aqi_des_good)
        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level1,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )

        // 一般
        valueRange = "51 - 100"
        level = getString(R.string.string_aqi_des_level_moderate)
        implications = getString(R.string.string_aqi_des_implications_moderate)
        statement = getString(R.string.string_aqi_des_moderate)
        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level2,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )


        // 对敏感人群不健康
        valueRange = "101 - 150"
        level = getString(R.string.string_aqi_des_level_unhealthy_sensitive)
        implications = getString(R.string.string_aqi_des_implications_un_heal_sensitive)
        statement = getString(R.string.string_aqi_des_unhealthy_sensitive)
        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level3,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )


        // 不健康
        valueRange = "151 - 200"
        level = getString(R.string.string_aqi_des_level_unhealthy)
        implications = getString(R.string.string_aqi_des_implications_unheal_thy)
        statement = getString(R.string.string_aqi_des_unhealthy)

        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level4,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )


        // 很不健康
        valueRange = "201 - 300"
        level = getString(R.string.string_aqi_des_level_very_un_heal)
        implications = getString(R.string.string_aqi_des_implications_very_un_heal)
        statement = getString(R.string.string_aqi_des_very_unhealthy)

        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level5,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )

        // 危险
        valueRange = "300+"
        // The last band uses level6, the same drawable AqiAdapter picks for anything above 300 or
        // below 0.
        level = getString(R.string.string_aqi_des_level_hazardous)
        implications = getString(R.string.string_aqi_des_hazardous)
        statement = getString(R.string.string_aqi_des_every_outdoor)

        airDataList.add(
            AirData(
                value = R.drawable.drawable_aqi_color_bar_level6,
                valueRange = valueRange,
                level = level,
                implications = implications,
                statement = statement
            )
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 返回绑定的视图
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter is built: AirDataAdapter reads the list directly, and no
        // change notification follows.
        populateAirData()

        // 设置 RecyclerView 和适配器
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = AirDataAdapter(airDataList)
    }

    override fun surtic() {}
}
