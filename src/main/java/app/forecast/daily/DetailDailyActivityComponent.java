package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity;

import ka.e_2;

/**
 * Entry point that injects {@link DetailDailyActivity}.
 */
@ia.a_2(
    topLevelClass = DetailDailyActivity.class
)
@e_2
@t9.e_2(v9.a_2.class)
public interface DetailDailyActivityComponent {
  /**
   * Inject dependencies.
   */
  void inject(DetailDailyActivity detailDailyActivity);
}
