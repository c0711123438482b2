/*
 * Hilt entry point installed in the activity component, through which Hilt fills the injected
 * members of AppWidgetProvider6ConfigActivity; inject takes the activity instance to populate.
 */
package app.notification;

import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider6ConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppWidgetProvider6ConfigActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidgetProvider6Injector {
    void inject(AppWidgetProvider6ConfigActivity activity);
}
