/*
 * Wraps the static RemoteUpdateWork.isDataLoadedOne as a Kotlin Function1 over Resource, letting
 * the check be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkIsDataLoadedOneFunction implements Function1 {
  public RemoteUpdateWorkIsDataLoadedOneFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned as
    // an untyped Object.
    Object result = RemoteUpdateWork.isDataLoadedOne((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkIsDataLoadedOneFunction(int i) {
  }
}
