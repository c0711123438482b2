package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import nd.l_2;

/**
 * Casts to Resource; any other type throws ClassCastException.
 */
public final class LocationPushDeleteFunction implements l_2 {
    public LocationPushDeleteFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return LocationPushWork.isDataPresent((Resource) obj);
    }

    /**
     * The int argument is ignored.
     */
    public LocationPushDeleteFunction(int i) {}
}
