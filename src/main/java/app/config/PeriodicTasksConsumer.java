/*
 * Binds one PeriodicTasksWork instance into a Function1 that casts each value to
 * AlertLocationPair, hands it to that instance's showAlertNotification, and returns Unit.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksConsumer implements Function1 {
    public final PeriodicTasksWork work;

    public PeriodicTasksConsumer(PeriodicTasksWork periodicTasksWork) {
        this.work = periodicTasksWork;
    }

    @Override
    public final Object invoke(Object obj) {
        work.showAlertNotification((PeriodicTasksWork.AlertLocationPair) obj);
        return Unit.INSTANCE;
    }
}
