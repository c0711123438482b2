/*
 * Wraps the static RemoteUpdateWork.toDayTwo as a Kotlin Function1, mapping a Resource to whatever
 * that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkToDayTwoFunction implements Function1 {
  public RemoteUpdateWorkToDayTwoFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned
    // untyped.
    Object result = RemoteUpdateWork.toDayTwo((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkToDayTwoFunction(int i) {
  }
}
