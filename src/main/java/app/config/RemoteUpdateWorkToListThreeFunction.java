/*
 * Wraps the static RemoteUpdateWork.toListThree as a Kotlin Function1, mapping a Resource to
 * whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkToListThreeFunction implements Function1 {
  public RemoteUpdateWorkToListThreeFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned as
    // an untyped Object.
    Object result = RemoteUpdateWork.toListThree((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkToListThreeFunction(int i) {
  }
}
