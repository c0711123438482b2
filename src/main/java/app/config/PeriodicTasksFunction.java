/*
 * Raw Function1 adapter: invoke casts the value to Resource and returns
 * PeriodicTasksWork.extractAlert for it, with no state held between calls.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksFunction implements Function1 {
    public PeriodicTasksFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return PeriodicTasksWork.extractAlert((Resource) obj);
    }

    public PeriodicTasksFunction(int i) {}
}
