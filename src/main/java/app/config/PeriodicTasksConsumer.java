package app.config;

import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import nc.t2_2;

import nd.l_2;

/**
 * Holds one worker, so every invocation acts on that same instance.
 */
public final class PeriodicTasksConsumer implements l_2 {
    public final PeriodicTasksWork work;

    public PeriodicTasksConsumer(PeriodicTasksWork periodicTasksWork) {
        this.work = periodicTasksWork;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts to AlertLocationPair; runs only for its side effect and returns Unit.
        work.handleAlertLocationPair((PeriodicTasksWork.AlertLocationPair) obj);
        return t2_2.a;
    }
}
