package com.calnomex.dimension.willow.rise.suns.detail.allergy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.o2_2;

import ba.SavedStateHandleHolder;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import allergy.detail.ForDetailAllergyActivityInjector;

import g.CallSuper;
import g.Nullable;

/** Hilt base class that injects {@link ForDetailAllergyActivity}. */
public abstract class Hilt_ForDetailAllergyActivity extends ForContainerActivity
    implements ka.d_2 {

  public volatile ba.ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ForDetailAllergyActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new c.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context unused) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof ka.c_2) {
      savedStateHandleHolder = componentManager().c();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ba.ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public ba.ActivityComponentManager createComponentManager() {
    return new ba.ActivityComponentManager(this);
  }

  @Override
  public void surtic() {}

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public o2_2.c_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ForDetailAllergyActivityInjector) this.generatedComponent()).injectForDetailAllergyActivity(((ForDetailAllergyActivity) this));
    }
  }
}
