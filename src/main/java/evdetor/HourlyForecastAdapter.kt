package evdetor

import app.ads.HourForecastListener
import java.util.Collections
import hourly.HourlyForecastHeader
import eu.davidea.flexibleadapter.FlexibleAdapter

class HourlyForecastAdapter(
    private var hourlyForecastList: List<HourlyForecastHeader>?
) : FlexibleAdapter<HourlyForecastHeader>(hourlyForecastList) {

    private var clickListener: HourForecastListener? =null

    var listener: HourForecastListener?
        set(value) {
            clickListener = value
            // Pushes the listener into every item already held in currentItems, so items bound before the
            // assignment receive it too. Reading the list through an unmodifiable view means the
            // loop cannot change it.
            for(childItem in Collections.unmodifiableList(this.currentItems)){
                childItem.setListener(value);
            }
        }
        get() = clickListener

}
