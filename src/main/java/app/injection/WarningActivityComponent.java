/*
 * Declares an entry point in Hilt's activity component with a method that injects
 * WarningInformationActivity.
 */
package app.injection;

import com.calnomex.dimension.willow.rise.suns.warning.WarningInformationActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WarningInformationActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface WarningActivityComponent {
  void injectActivity(WarningInformationActivity activity);
}
