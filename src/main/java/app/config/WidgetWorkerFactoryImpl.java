/*
 * Implements WidgetUpdateWorkFactory by forwarding to a WidgetUpdateWorkFactory2, which holds the
 * repository providers. Both create and createWidgetUpdateWork make the same delegate call. The
 * static helpers wrap a new instance in InstanceFactory so Dagger can hand it out as a provider.
 */
package app.config;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class WidgetWorkerFactoryImpl implements WidgetUpdateWorkFactory {
  public final WidgetUpdateWorkFactory2 delegate;

  public WidgetWorkerFactoryImpl(WidgetUpdateWorkFactory2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public WidgetUpdateWork create(Context context, WorkerParameters workerParams) {
    return delegate.createWidgetUpdateWork(context, workerParams);
  }

  public WidgetUpdateWork createWidgetUpdateWork(Context context, WorkerParameters workerParams) {
    return delegate.createWidgetUpdateWork(context, workerParams);
  }

  /**
   * InstanceFactory returns the one wrapped object on every get(), so all callers share this
   * factory. This variant is typed as javax.inject.Provider.
   */
  public static javax.inject.Provider<WidgetUpdateWorkFactory> createProvider(WidgetUpdateWorkFactory2 delegate) {
    return InstanceFactory.create(new WidgetWorkerFactoryImpl(delegate));
  }

  /**
   * Builds the same object as createProvider, typed as Dagger's internal Provider for callers that
   * require that interface.
   */
  public static dagger.internal.Provider<WidgetUpdateWorkFactory> createDaggerProvider(
      WidgetUpdateWorkFactory2 delegate) {
    return InstanceFactory.create(new WidgetWorkerFactoryImpl(delegate));
  }
}
