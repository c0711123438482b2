package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import nd.l_2;

/**
 * Casts the argument to Resource before delegating, so other types throw ClassCastException.
 */
public final class PeriodicTasksFunction implements l_2 {
    public PeriodicTasksFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return PeriodicTasksWork.extractAlert((Resource) obj);
    }

    /**
     * The int argument is ignored.
     */
    public PeriodicTasksFunction(int i) {}
}
