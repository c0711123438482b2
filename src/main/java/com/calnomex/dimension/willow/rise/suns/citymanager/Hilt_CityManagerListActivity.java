/*
 * Connects CityManagerListActivity to the injection tree. A listener registered in the constructor
 * calls inject(), which casts the activity component to CityManagerListActivityInjector and
 * injects the activity once. That component comes from an ActivityComponentManager created lazily
 * under a lock. The saved-state holder is prepared after super.onCreate and cleared in onDestroy,
 * and ViewModels are built through a factory that wraps the superclass default.
 */
package com.calnomex.dimension.willow.rise.suns.citymanager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/** Hilt base class that injects {@link CityManagerListActivity}. */
public abstract class Hilt_CityManagerListActivity extends ForContainerActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * volatile so a manager created by one thread inside the lock is fully visible to threads
   * reading it outside the lock.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later call to inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_CityManagerListActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Registered in the constructor so injection is triggered when the activity's context becomes
    // available.
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context unused) {
            inject();
          }
        });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public final void initSavedStateHandleHolder() {
    // Skipped when the application is not a GeneratedComponentManager; savedStateHandleHolder then
    // stays null, which onDestroy checks.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the first call sees null, takes the lock, checks again and creates the
    // manager, while later calls return the same manager without locking.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((app.citymanager.CityManagerListActivityInjector) (this.generatedComponent())).injectActivity(((CityManagerListActivity) (this)));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public void surtic() {}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass factory to
    // DefaultViewModelFactories.getActivityFactory and returns the result.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
