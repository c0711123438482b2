/*
 * Wraps the static PeriodicTasksWork.hasData as a Kotlin Function1 over Resource, so the check can
 * be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksWorkHasDataFunction implements Function1 {
  public PeriodicTasksWorkHasDataFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and null is forwarded
    // unchanged.
    Object result = PeriodicTasksWork.hasData((Resource) resource);
    return result;
  }

  public PeriodicTasksWorkHasDataFunction(int i) {
  }
}
