/*
 * Wraps the static WidgetUpdateWork.hasDataSet as a Kotlin Function1 over Resource, so the check
 * can be passed as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateWorkHasDataSetFunction implements Function1 {
  public WidgetUpdateWorkHasDataSetFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // A non-Resource argument throws ClassCastException at the cast, and the result is returned
    // untyped.
    Object result = WidgetUpdateWork.hasDataSet((Resource) resource);
    return result;
  }

  public WidgetUpdateWorkHasDataSetFunction(int i) {
  }
}
