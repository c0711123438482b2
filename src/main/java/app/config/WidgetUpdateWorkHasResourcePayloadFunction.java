package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import nd.l_2;

/**
 * Casts its argument to Resource and forwards it to WidgetUpdateWork.hasResourcePayload; other
 * types throw ClassCastException.
 */
public final class WidgetUpdateWorkHasResourcePayloadFunction implements l_2 {
  public WidgetUpdateWorkHasResourcePayloadFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    Object result = WidgetUpdateWork.hasResourcePayload((Resource) resource);
    return result;
  }

  public WidgetUpdateWorkHasResourcePayloadFunction(int i) {
  }
}
