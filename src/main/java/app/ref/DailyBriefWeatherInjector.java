/*
 * Hilt entry point installed in the service component, through which that component fills the
 * injectable fields of a DailyBriefWeatherService by calling inject().
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.ServiceComponent;

@OriginatingElement(topLevelClass = DailyBriefWeatherService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DailyBriefWeatherInjector {
  void inject(DailyBriefWeatherService clazz);
}
