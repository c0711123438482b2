/*
 * Stateless Function1 that casts its input to Resource and returns the result of
 * RemoteUpdateWork.handleStartResource; the int constructor does the same as the no-arg one.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateStartFunction implements Function1 {
    public RemoteUpdateStartFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return RemoteUpdateWork.handleStartResource((Resource) obj);
    }

    public RemoteUpdateStartFunction(int i) {}
}
