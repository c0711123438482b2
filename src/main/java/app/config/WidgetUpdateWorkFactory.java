package app.config;

import androidx.hilt.work.WorkerAssistedFactory;

import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory of WidgetUpdateWork; bound into HiltWorkerFactory's map under the worker's class name.
 */
@AssistedFactory
public interface WidgetUpdateWorkFactory extends WorkerAssistedFactory<WidgetUpdateWork> {
}
