package app.forecast.daily;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects {@link DailyForecastDetailFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DailyForecastDetailFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ForecastPageComponent {
  /**
   * Inject dependencies.
   */
  void inject(DailyForecastDetailFragment dailyForecastDetailFragment);
}
