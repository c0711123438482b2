package app.ads;

import org.jetbrains.annotations.NotNull;

import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;

public interface HourForecastListener {
    /**
     * Receives one HourListBean per callback, marked with the NotNull annotation.
     */
    void onHourForecast(@NotNull HourListBean hourListBean);
}
