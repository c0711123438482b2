package app.config;

import androidx.hilt.work.WorkerAssistedFactory;

import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory of LocationPushWork; bound into HiltWorkerFactory's map under the worker's class name.
 */
@AssistedFactory
public interface LocationPushWorkFactory extends WorkerAssistedFactory<LocationPushWork> {
}
