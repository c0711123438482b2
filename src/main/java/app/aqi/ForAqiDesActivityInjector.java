/*
 * Hilt entry point in the activity component that declares field injection for ForAqiDesActivity,
 * implemented by the generated activity component.
 */
package app.aqi;

import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForAqiDesActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ForAqiDesActivityInjector {
    void injectForAqiDesActivity(ForAqiDesActivity injectedHost);
}
