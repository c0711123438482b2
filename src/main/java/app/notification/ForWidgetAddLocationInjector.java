/*
 * Hilt entry point installed in the activity component, through which Hilt fills the injected
 * members of ForWidgetAddLocationActivity; inject takes the activity instance to populate.
 */
package app.notification;

import com.calnomex.dimension.willow.rise.suns.widget.ForWidgetAddLocationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ForWidgetAddLocationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForWidgetAddLocationInjector {
    void inject(ForWidgetAddLocationActivity activity);
}
