package app.config;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import t2.e_2;

/**
 * Only declares the type; the shown implementation forwards to DailyWeatherWorkBuilder.
 */
@s9.b_2
public interface DailyWeatherWorkAssistedFactory extends e_2<DailyWeatherWork> {
}
