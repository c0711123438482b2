/*
 * Entry point installed in the activity component. ForWindActivity's members are injected by
 * casting the activity's component to this interface and calling injectForWindActivity.
 */
package app.dayforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.calnomex.dimension.willow.rise.suns.detail.daypreview.ForWindActivity;

@OriginatingElement(
    topLevelClass = ForWindActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForWindActivityInjector {
  void injectForWindActivity(ForWindActivity forWindActivity);
}
