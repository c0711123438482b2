/*
 * Adds the DailyWeatherWork assisted factory to a singleton-component map of worker factories,
 * with Dagger binding the given parameter as the result of the abstract method.
 */
package app.config;

import androidx.work.ListenableWorker;

import app.annotation.binding.Provides;
import app.annotation.binding.StringKey;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;

@dagger.Module
@InstallIn({
    dagger.hilt.components.SingletonComponent.class
})
@OriginatingElement(
    topLevelClass = DailyWeatherWork.class
)
public interface DailyWeatherWorkModule {
  // The key is a literal copy of DailyWeatherWork's fully qualified name, so moving or renaming
  // that class requires updating this string.
  @dagger.Binds
  @IntoMap
  @Provides
  @StringKey("com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork")
  androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> createFactory(
      DailyWeatherWorkAssistedFactory factory
  );
}
