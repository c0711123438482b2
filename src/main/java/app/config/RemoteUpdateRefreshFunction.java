/*
 * Function1 adapter that forwards a Resource to RemoteUpdateWork.handleRefreshResource; the cast
 * in invoke throws ClassCastException for non-Resource input, while null reaches the handler.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateRefreshFunction implements Function1 {
    public RemoteUpdateRefreshFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.handleRefreshResource((Resource) obj);
    }

    public RemoteUpdateRefreshFunction(int i) {}
}
