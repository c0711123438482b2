/*
 * Hilt entry point installed in ActivityComponent, so the activity component implements it. Its
 * inject method fills the injected members of DetailHourlyInformationActivity.
 */
package evdetor;

import dagger.hilt.codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = DetailHourlyInformationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailHourlyInformationComponent {
    void inject(DetailHourlyInformationActivity detailHourlyInformationActivity);
}
