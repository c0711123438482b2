package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import nd.l_2;

/**
 * Casts to Resource; any other type throws ClassCastException.
 */
public final class RemoteUpdateRefreshFunction implements l_2 {
    public RemoteUpdateRefreshFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.handleRefreshResource((Resource) obj);
    }

    /**
     * The int argument is ignored.
     */
    public RemoteUpdateRefreshFunction(int i) {}
}
