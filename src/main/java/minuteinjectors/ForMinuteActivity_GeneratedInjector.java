/*
 * Hilt entry point installed in the activity component; its single method injects the fields of a
 * ForMinuteActivity, the class named by OriginatingElement.
 */
package minuteinjectors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.calnomex.dimension.willow.rise.suns.detail.minute.ForMinuteActivity;

@OriginatingElement(
    topLevelClass = ForMinuteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForMinuteActivity_GeneratedInjector {
  void injectForMinuteActivity(ForMinuteActivity forMinuteActivity);
}
