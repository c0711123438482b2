/*
 * Hilt entry point in the activity component through which ForBriefActivity gets its members
 * injected; the originating-element annotation ties it to that activity.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ForBriefActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForBriefActivityInjector {
  void inject(ForBriefActivity siblingActivity);
}
