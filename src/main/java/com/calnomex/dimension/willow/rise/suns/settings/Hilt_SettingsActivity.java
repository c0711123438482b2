/*
 * Abstract base for SettingsActivity that wires Hilt into the activity lifecycle. The constructor
 * registers a listener that injects members once the activity gets its context. onCreate then
 * fetches a SavedStateHandleHolder from the activity component manager, and onDestroy clears it.
 * The lazily built component manager is shared by injection, the saved-state holder and
 * generatedComponent, while the view-model factory is wrapped so Hilt can supply view models.
 */
package com.calnomex.dimension.willow.rise.suns.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SettingsActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks for null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SettingsActivity() {
     // Registering in the constructor puts the listener in place before the activity has a
     // context, so injection happens as soon as one is attached.
     _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory creates Hilt view models and falls back to the wrapped parent
    // factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      SettingsActivityInjector injector = ((SettingsActivityInjector) generatedComponent());
      SettingsActivity myLifecycleService = ((SettingsActivity)this);
      injector.getClass();
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only a Hilt-generated application supplies the component tree that holds this holder;
    // otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras so it can be used for
      // SavedStateHandle creation.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void surtic() {

  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
