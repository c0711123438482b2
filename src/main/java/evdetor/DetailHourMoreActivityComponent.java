/*
 * Declares a Hilt entry point in the activity component. Casting that component to this type and
 * calling inject fills the injected members of DetailHourMoreActivity.
 */
package evdetor;

import dagger.hilt.codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourMoreActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = DetailHourMoreActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailHourMoreActivityComponent {
    void inject(DetailHourMoreActivity detailMoreInformationActivity);
}
