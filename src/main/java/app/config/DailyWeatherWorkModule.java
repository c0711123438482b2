package app.config;

import androidx.work.ListenableWorker;

import app.annotation.binding.Provides;
import app.annotation.binding.StringKey;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import ia.a_2;

import t9.e_2;

/**
 * Map key must equal the worker's fully qualified class name string.
 */
@r9.h_2
@e_2({
    ja.a_2.class
})
@a_2(
    topLevelClass = DailyWeatherWork.class
)
public interface DailyWeatherWorkModule {
  // The string key must stay in step with the DailyWeatherWork class name, or the worker lookup
  // misses.
  @r9.a_2
  @Provides
  @StringKey("com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork")
  t2.e_2<? extends ListenableWorker> createFactory(
      DailyWeatherWorkAssistedFactory factory
  );
}
