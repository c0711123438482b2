/*
 * Hilt entry point installed in the service component; its inject() lets that component fill the
 * injectable fields of a DailyWeatherJobService.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.ServiceComponent;

@OriginatingElement(topLevelClass = DailyWeatherJobService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DailyWeatherJobInjector {
  void inject(DailyWeatherJobService clazz);
}
