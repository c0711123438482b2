/*
 * Exposes LocationPushWork.unwrapTodayParcelable as a raw Function1, casting the incoming object
 * to Resource first; anything else fails with ClassCastException before the call.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushFunction implements Function1 {
    public LocationPushFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return LocationPushWork.unwrapTodayParcelable((Resource) obj);
    }

    public LocationPushFunction(int i) {}
}
