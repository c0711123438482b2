/*
 * Assisted-factory type whose create yields PeriodicTasksWork workers through
 * WorkerAssistedFactory.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface PeriodicTasksFactory extends WorkerAssistedFactory<PeriodicTasksWork> {
}
