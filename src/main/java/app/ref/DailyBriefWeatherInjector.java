package app.ref;

import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import v9.d_2;

@OriginatingElement(topLevelClass = DailyBriefWeatherService.class)
@GeneratedEntryPoint
@InstallIn(d_2.class)
public interface DailyBriefWeatherInjector {
  void inject(DailyBriefWeatherService clazz);
}
