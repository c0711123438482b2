package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import nd.l_2;

/**
 * Casts to Resource; other argument types throw ClassCastException.
 */
public final class RemoteUpdateSyncFunction implements l_2 {
    public RemoteUpdateSyncFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.handleSyncResource((Resource) obj);
    }

    /**
     * The int argument is ignored.
     */
    public RemoteUpdateSyncFunction(int i) {}
}
