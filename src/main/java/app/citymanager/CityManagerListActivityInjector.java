package app.citymanager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.calnomex.dimension.willow.rise.suns.citymanager.CityManagerListActivity;

@OriginatingElement(
    topLevelClass = CityManagerListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CityManagerListActivityInjector {
  /**
   * The activity component is cast to this type to inject CityManagerListActivity.
   */
  void injectActivity(CityManagerListActivity cityManagerListActivity);
}
