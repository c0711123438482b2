package app.city;

import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapSearchActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component entry point that injects ForMapSearchActivity; it shares the same dagger.hilt.android.components.ActivityComponent scope.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForMapSearchActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MapSearchActivityComponent {
    void injectMapSearchActivity(ForMapSearchActivity uiActivity);
}
