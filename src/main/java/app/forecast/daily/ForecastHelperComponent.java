package app.forecast.daily;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects {@link ForPrecipFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ForPrecipFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ForecastHelperComponent {
  /**
   * Inject dependencies.
   */
  void inject(ForPrecipFragment forPrecipFragment);
}
