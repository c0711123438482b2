/*
 * Wraps the static WidgetUpdateWork.extractDayDetailEntry as a Kotlin Function1, mapping a
 * Resource to whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateWorkExtractDayDetailEntryFunction implements Function1 {
  public WidgetUpdateWorkExtractDayDetailEntryFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The cast is the only check here, so a wrong type throws ClassCastException, and null is
    // forwarded to extractDayDetailEntry unchanged.
    Object result = WidgetUpdateWork.extractDayDetailEntry((Resource) resource);
    return result;
  }

  public WidgetUpdateWorkExtractDayDetailEntryFunction(int i) {
  }
}
