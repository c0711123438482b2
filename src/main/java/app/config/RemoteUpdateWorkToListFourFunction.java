/*
 * Wraps the static RemoteUpdateWork.toListFour as a Kotlin Function1, mapping a Resource to
 * whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkToListFourFunction implements Function1 {
  public RemoteUpdateWorkToListFourFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and null is forwarded
    // unchanged.
    Object result = RemoteUpdateWork.toListFour((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkToListFourFunction(int i) {
  }
}
