package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.detail.day.ForPrecipActivity;

import ka.e_2;

/**
 * Entry point that injects {@link ForPrecipActivity}.
 */
@ia.a_2(
    topLevelClass = ForPrecipActivity.class
)
@e_2
@t9.e_2(v9.a_2.class)
public interface ForPrecipActivityComponent {
  /**
   * Inject dependencies.
   */
  void inject(ForPrecipActivity forPrecipActivity);
}
