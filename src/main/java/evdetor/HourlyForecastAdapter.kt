package evdetor

import app.ads.HourForecastListener
import java.util.Collections
import n8.b_2

class HourlyForecastAdapter(
    private var hourlyForecastList: List<HourlyForecastItem>?
) : b_2<HourlyForecastItem>(hourlyForecastList) {

    private var clickListener: HourForecastListener? =null

    var listener: HourForecastListener?
        set(value) {
            clickListener = value
            // Pushes the listener into every item already held in z, so items bound before the
            // assignment receive it too. Reading the list through an unmodifiable view means the
            // loop cannot change it.
            for(childItem in Collections.unmodifiableList(this.z)){
                childItem.listener = value;
            }
        }
        get() = clickListener

}
