package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.detail.day.ForPrecipActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link ForPrecipActivity}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ForPrecipActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ForPrecipActivityComponent {
  /**
   * Inject dependencies.
   */
  void inject(ForPrecipActivity forPrecipActivity);
}
