/*
 * Hilt entry point installed in the activity component; the generated activity component
 * implements it to field-inject an AqiMoreActivity.
 */
package app.aqi;

import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AqiMoreActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AqiMoreActivityInjector {

    void injectAqiMoreActivity(AqiMoreActivity injectedHost);
}
