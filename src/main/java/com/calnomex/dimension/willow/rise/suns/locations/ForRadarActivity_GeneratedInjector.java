/*
 * Lets Hilt's ActivityComponent inject ForRadarActivity: the component implements this interface,
 * and injectForRadarActivity fills the activity's @Inject fields.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForRadarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForRadarActivity_GeneratedInjector {
  void injectForRadarActivity(ForRadarActivity forRadarActivity);
}
