/*
 * Wraps the static RemoteUpdateWork.toCurrentTwo as a Kotlin Function1, mapping a Resource to
 * whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkToCurrentTwoFunction implements Function1 {
  public RemoteUpdateWorkToCurrentTwoFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned as
    // an untyped Object.
    Object result = RemoteUpdateWork.toCurrentTwo((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkToCurrentTwoFunction(int i) {
  }
}
