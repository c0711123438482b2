/*
 * Entry point installed in the activity component. A component that implements it injects
 * DetailDayMoreActivity's members through injectDetailDayMoreActivity, once the activity's
 * component is cast to this interface.
 */
package app.dayforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.calnomex.dimension.willow.rise.suns.detail.daypreview.DetailDayMoreActivity;

@OriginatingElement(
    topLevelClass = DetailDayMoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailDayMoreActivityInjector {
  void injectDetailDayMoreActivity(DetailDayMoreActivity detailDayMoreActivity);
}
