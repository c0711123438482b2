/*
 * Raw Function1 that casts its argument to Resource and returns WidgetUpdateWork.extractHourlyData
 * for it; the class keeps no state, so its instances are interchangeable.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateFunction implements Function1 {
    public WidgetUpdateFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WidgetUpdateWork.extractHourlyData((Resource) obj);
    }

    public WidgetUpdateFunction(int i) {}
}
