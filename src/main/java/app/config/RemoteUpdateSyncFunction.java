/*
 * Adapts RemoteUpdateWork.handleSyncResource to a raw Kotlin Function1, so code expecting a
 * one-argument function can call it with a Resource.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateSyncFunction implements Function1 {
    public RemoteUpdateSyncFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.handleSyncResource((Resource) obj);
    }

    public RemoteUpdateSyncFunction(int i) {}
}
