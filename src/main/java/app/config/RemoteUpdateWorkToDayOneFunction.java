/*
 * Wraps the static RemoteUpdateWork.toDayOne as a Kotlin Function1, mapping a Resource to whatever
 * that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkToDayOneFunction implements Function1 {
  public RemoteUpdateWorkToDayOneFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and null is forwarded
    // unchanged.
    Object result = RemoteUpdateWork.toDayOne((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkToDayOneFunction(int i) {
  }
}
