package app.config;

import androidx.hilt.work.WorkerAssistedFactory;

import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory of RemoteUpdateWork; bound into HiltWorkerFactory's map under the worker's class name.
 */
@AssistedFactory
public interface RemoteUpdateWorkFactory extends WorkerAssistedFactory<RemoteUpdateWork> {
}
