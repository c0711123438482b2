/*
 * Hilt entry point on the activity component. Casting that component to this interface gives
 * injectCityManagerSearchActivity, which fills a CityManagerSearchActivity's injected members.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CityManagerSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CityManagerSearchActivity_GeneratedInjector {
  void injectCityManagerSearchActivity(CityManagerSearchActivity cityManagerSearchActivity);
}
