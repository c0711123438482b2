package app.ads;

import ah.l_2;

import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;

public interface HourForecastListener {
    /**
     * Receives one HourListBean per callback, marked with the l_2 annotation.
     */
    void onHourForecast(@l_2 HourListBean hourListBean);
}
