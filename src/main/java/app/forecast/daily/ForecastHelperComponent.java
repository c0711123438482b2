package app.forecast.daily;

import ka.e_2;

import v9.c_2;

/**
 * Entry point that injects {@link ForPrecipFragment}.
 */
@ia.a_2(
    topLevelClass = ForPrecipFragment.class
)
@e_2
@t9.e_2(c_2.class)
public interface ForecastHelperComponent {
  /**
   * Inject dependencies.
   */
  void inject(ForPrecipFragment forPrecipFragment);
}
