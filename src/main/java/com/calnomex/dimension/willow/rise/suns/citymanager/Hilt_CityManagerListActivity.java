package com.calnomex.dimension.willow.rise.suns.citymanager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.o2_2;

import ba.ActivityComponentManager;
import ba.SavedStateHandleHolder;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import g.CallSuper;
import g.Nullable;

/** Hilt base class that injects {@link CityManagerListActivity}. */
public abstract class Hilt_CityManagerListActivity extends ForContainerActivity
    implements ka.d_2 {

  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CityManagerListActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(
        new c.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context unused) {
            inject();
          }
        });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public final void initSavedStateHandleHolder() {
    if (getApplication() instanceof ka.c_2) {
      savedStateHandleHolder = componentManager().c();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public void surtic() {}

  @Override
  public o2_2.c_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
