/*
 * Wraps HourlyForecastSection items in a FlexibleAdapter; assigning itemListener stores it and
 * writes it into the header of each item in currentItems at that moment.
 */
package app.aqi

import eu.davidea.flexibleadapter.FlexibleAdapter
import app.ads.HourForecastListener
import java.util.Collections

class HourlyAqiAdapter(data: List<HourlyForecastSection>?) : FlexibleAdapter<HourlyForecastSection>(data) {

    private var hourlyItems : List<HourlyForecastSection>? = data

    var itemListener: HourForecastListener? = null
        get() = field
        set(value) {
            field = value
            for (section in Collections.unmodifiableList(currentItems)) {
                section.header = value
            }
        }


}
