/*
 * Wraps the static RemoteUpdateWork.isDataLoadedSix as a Kotlin Function1 over Resource, letting
 * the check be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateWorkIsDataLoadedSixFunction implements Function1 {
  public RemoteUpdateWorkIsDataLoadedSixFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // Only the cast is checked here: the wrong type throws ClassCastException, and null reaches
    // isDataLoadedSix unchanged.
    Object result = RemoteUpdateWork.isDataLoadedSix((Resource) resource);
    return result;
  }

  public RemoteUpdateWorkIsDataLoadedSixFunction(int i) {
  }
}
