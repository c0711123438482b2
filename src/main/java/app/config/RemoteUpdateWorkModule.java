/*
 * Registers RemoteUpdateWork's assisted factory in the singleton component's map of
 * WorkerAssistedFactory bindings, keyed by the worker's fully qualified class name.
 */
package app.config;

import androidx.work.ListenableWorker;

import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import app.annotation.binding.StringKey;

@dagger.Module
@OriginatingElement(topLevelClass = RemoteUpdateWork.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface RemoteUpdateWorkModule {
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @StringKey("com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork")
  androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> bindRemoteUpdateWorker(
      RemoteUpdateWorkFactory factory);
}
