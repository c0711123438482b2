/*
 * Wraps the static LocationPushWork.hasDataPresent as a Kotlin Function1 over Resource, so the
 * check can be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushWorkHasDataPresentFunction implements Function1 {
  public LocationPushWorkHasDataPresentFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned as
    // a plain Object.
    Object result = LocationPushWork.hasDataPresent((Resource) resource);
    return result;
  }

  public LocationPushWorkHasDataPresentFunction(int i) {
  }
}
