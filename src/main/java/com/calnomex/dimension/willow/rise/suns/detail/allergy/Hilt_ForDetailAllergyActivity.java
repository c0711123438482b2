/*
 * Base activity that injects ForDetailAllergyActivity through ForDetailAllergyActivityInjector.
 * Injection is triggered once from a context-available listener and reads the activity component
 * from a lazily created ActivityComponentManager. onCreate prepares a SavedStateHandleHolder after
 * the superclass runs, onDestroy clears it, and ViewModel creation goes through a factory built
 * around the superclass default.
 */
package com.calnomex.dimension.willow.rise.suns.detail.allergy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import allergy.detail.ForDetailAllergyActivityInjector;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/** Hilt base class that injects {@link ForDetailAllergyActivity}. */
public abstract class Hilt_ForDetailAllergyActivity extends ForContainerActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Read outside the lock in componentManager(); volatile makes a manager written under the lock
   * visible there.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true after the first inject(), so injection happens at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ForDetailAllergyActivity() {
    _initHiltInternal();
  }

  /**
   * Private here, so subclasses cannot replace how the listener is registered.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context unused) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is a GeneratedComponentManager; otherwise
    // savedStateHandleHolder remains null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The null check is repeated inside the lock, so two racing first calls still produce a single
    // manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public void surtic() {}

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the component manager and application are in place when the
    // holder is fetched.
    initSavedStateHandleHolder();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers an application that is not a GeneratedComponentManager and an onCreate
    // that never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    // A cast of the component that fails means ActivityComponent no longer implements
    // ForDetailAllergyActivityInjector.
    if (!injected) {
      injected = true;
      ((ForDetailAllergyActivityInjector) this.generatedComponent()).injectForDetailAllergyActivity(((ForDetailAllergyActivity) this));
    }
  }
}
