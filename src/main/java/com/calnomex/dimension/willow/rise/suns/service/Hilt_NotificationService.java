/*
 * Abstract base for NotificationService that lazily builds one Hilt ServiceComponentManager, hands
 * out its generated component, and does its member setup once in onCreate before the parent
 * service's onCreate runs.
 */
package com.calnomex.dimension.willow.rise.suns.service;

import app.config.NotificationServiceMembersInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NotificationService extends MyLifecycleService implements GeneratedComponentManagerHolder {

  /**
   * volatile so a thread that skips the lock in componentManager sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  /**
   * Set before the component lookup, so a second inject call does nothing even if the first one
   * threw.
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

    return componentManagerInstance;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement this injector
      // type.
      NotificationServiceMembersInjector injector = ((NotificationServiceMembersInjector) generatedComponent());
      NotificationService myLifecycleService = ((NotificationService)this);
      injector.getClass();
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
