/*
 * Function1 adapter: invoke requires a Resource, forwards it to
 * WidgetUpdateWork.extractCurrentItem, and returns that result as Object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetViewFunction implements Function1 {
    public WidgetViewFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WidgetUpdateWork.extractCurrentItem((Resource) obj);
    }

    public WidgetViewFunction(int i) {}
}
