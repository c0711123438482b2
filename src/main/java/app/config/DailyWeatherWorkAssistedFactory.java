/*
 * Assisted-factory type for DailyWeatherWork workers; DailyWeatherWorkFactoryImpl implements its
 * create by delegating to DailyWeatherWorkBuilder.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface DailyWeatherWorkAssistedFactory extends WorkerAssistedFactory<DailyWeatherWork> {
}
