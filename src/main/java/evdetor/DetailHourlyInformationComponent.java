package evdetor;

import codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity;

import components.ActivityComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@OriginatingElement(topLevelClass = DetailHourlyInformationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailHourlyInformationComponent {
    /**
     * Entry point the activity component uses to inject DetailHourlyInformationActivity's members.
     */
    void inject(DetailHourlyInformationActivity detailHourlyInformationActivity);
}
