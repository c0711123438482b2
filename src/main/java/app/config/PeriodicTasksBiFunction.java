/*
 * Raw RxJava BiFunction that combines two values through PeriodicTasksWork.createPair.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import io.reactivex.rxjava3.functions.BiFunction;

public final class PeriodicTasksBiFunction implements BiFunction {
    public PeriodicTasksBiFunction() {}

    @Override
    public final Object apply(Object locations, Object alert) {
        return PeriodicTasksWork.createPair((LocListBean) locations, (AlertBean) alert);
    }

    public PeriodicTasksBiFunction(int i) {}
}
