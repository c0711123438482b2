/*
 * Connects an activity to Dagger Hilt. The constructor registers a listener that calls inject once
 * a context is available. The component manager is created lazily on first use and then shared by
 * inject, generatedComponent and the saved-state setup. In onCreate, after the superclass runs,
 * the saved-state handle holder is taken from that manager and given view-model creation extras if
 * it is still invalid, and onDestroy clears it. View models are built through the Hilt activity
 * factory, which wraps the superclass default factory.
 */
package com.calnomex.dimension.willow.rise.suns.viewmap;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.calnomex.dimension.willow.rise.suns.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.city.MapActivityComponent;

public abstract class Hilt_ForMapActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the casts in inject, so a repeated context-available callback skips them.
     */
    public boolean injected = false;
    /**
     * Stays null when the application is not a component manager, which is why onDestroy checks it
     * before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForMapActivity() {
        _initHiltInternal();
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void surtic() {
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and activity types.
            MapActivityComponent injector = (MapActivityComponent) generatedComponent();
            ForMapActivity activity = (ForMapActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hilt_ForMapActivity.this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
