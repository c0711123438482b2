/*
 * Hilt entry point installed in the activity component; a SettingsActivity gets its members
 * injected through the inject method.
 */
package app.settings;

import com.calnomex.dimension.willow.rise.suns.settings.SettingsActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SettingsActivityInjector {
    void inject(SettingsActivity activity);
}
