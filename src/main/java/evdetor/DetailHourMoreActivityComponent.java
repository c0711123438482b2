package evdetor;

import codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourMoreActivity;

import components.ActivityComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@OriginatingElement(topLevelClass = DetailHourMoreActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailHourMoreActivityComponent {
    /**
     * Entry point the activity component uses to inject DetailHourMoreActivity's members.
     */
    void inject(DetailHourMoreActivity detailMoreInformationActivity);
}
