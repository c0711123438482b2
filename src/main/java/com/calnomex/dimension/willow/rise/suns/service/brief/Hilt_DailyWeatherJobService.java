/*
 * Abstract base for DailyWeatherJobService that extends JobService directly; it lazily creates one
 * Hilt ServiceComponentManager and, in onCreate, injects the job service's members through
 * DailyWeatherJobInjector before JobService's own onCreate.
 */
package com.calnomex.dimension.willow.rise.suns.service.brief;

import app.ref.DailyWeatherJobInjector;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DailyWeatherJobService extends JobService implements GeneratedComponentManagerHolder {

  /**
   * volatile makes the manager written under the lock visible to threads that read it without
   * locking.
   */
  public volatile ServiceComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking so the manager is created only once.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set first, so repeat calls from onCreate or elsewhere return without injecting again.
      injected = true;
      DailyWeatherJobInjector injector = ((DailyWeatherJobInjector) generatedComponent());
      DailyWeatherJobService helper = ((DailyWeatherJobService)this);
      injector.inject(helper);
    }
  }

  public void surtic() {

  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on the first call if needed, then asks it for the component.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
