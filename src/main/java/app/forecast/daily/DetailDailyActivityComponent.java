package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link DetailDailyActivity}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DetailDailyActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DetailDailyActivityComponent {
  /**
   * Inject dependencies.
   */
  void inject(DetailDailyActivity detailDailyActivity);
}
