/*
 * Wraps the static WidgetUpdateWork.hasResourcePayload as a Kotlin Function1 over Resource, so the
 * check can be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateWorkHasResourcePayloadFunction implements Function1 {
  public WidgetUpdateWorkHasResourcePayloadFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and null is forwarded
    // unchanged to hasResourcePayload.
    Object result = WidgetUpdateWork.hasResourcePayload((Resource) resource);
    return result;
  }

  public WidgetUpdateWorkHasResourcePayloadFunction(int i) {
  }
}
