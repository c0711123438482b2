/*
 * Wraps LocationPushWork.isDataPresent as a raw Kotlin Function1: invoke casts its argument to
 * Resource and passes it on, and the no-arg and int constructors are interchangeable.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushDeleteFunction implements Function1 {
    public LocationPushDeleteFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return LocationPushWork.isDataPresent((Resource) obj);
    }

    public LocationPushDeleteFunction(int i) {}
}
