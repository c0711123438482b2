package app.city;

import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component entry point that injects ForMapActivity; its scope is set by dagger.hilt.android.components.ActivityComponent.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForMapActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MapActivityComponent {
    void injectMapActivity(ForMapActivity uiActivity);
}
