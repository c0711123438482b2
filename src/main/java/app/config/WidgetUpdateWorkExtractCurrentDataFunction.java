/*
 * Wraps the static WidgetUpdateWork.extractCurrentData as a Kotlin Function1, mapping a Resource
 * to whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateWorkExtractCurrentDataFunction implements Function1 {
  public WidgetUpdateWorkExtractCurrentDataFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The cast is the only check here, so a wrong type throws ClassCastException, and null is
    // forwarded to extractCurrentData unchanged.
    Object result = WidgetUpdateWork.extractCurrentData((Resource) resource);
    return result;
  }

  public WidgetUpdateWorkExtractCurrentDataFunction(int i) {
  }
}
