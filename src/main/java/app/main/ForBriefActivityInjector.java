package app.main;

import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity;

import codegen.OriginatingElement;

import components.ActivityComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in ActivityComponent that injects ForBriefActivity.
 */
@OriginatingElement(topLevelClass = ForBriefActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForBriefActivityInjector {
  void inject(ForBriefActivity siblingActivity);
}
