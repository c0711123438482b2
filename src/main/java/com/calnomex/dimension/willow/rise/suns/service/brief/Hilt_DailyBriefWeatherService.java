/*
 * Abstract base for DailyBriefWeatherService: it creates a Hilt ServiceComponentManager on first
 * use, exposes its generated component, and in onCreate injects this service's members through
 * DailyBriefWeatherInjector before calling the parent onCreate. Injected fields are therefore
 * already set when subclass code that follows its super.onCreate call runs.
 */
package com.calnomex.dimension.willow.rise.suns.service.brief;

import app.ref.DailyBriefWeatherInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import com.calnomex.dimension.willow.rise.suns.service.MyLifecycleService;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DailyBriefWeatherService extends MyLifecycleService implements GeneratedComponentManagerHolder {

  public volatile ServiceComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  /**
   * Guards inject so injector.inject runs at most once per instance.
   */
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

    // Every call after the first returns the same manager, so generatedComponent always resolves
    // to one component.
    return componentManagerInstance;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      DailyBriefWeatherInjector injector = ((DailyBriefWeatherInjector) generatedComponent());
      // Both casts throw ClassCastException if the component or this object is not of the expected
      // type.
      DailyBriefWeatherService myLifecycleService = ((DailyBriefWeatherService)this);
      injector.inject(myLifecycleService);
    }
  }

  @Override
  public void surtic() {

  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
