/*
 * Connects a container-based activity to Dagger Hilt in the same order of steps. A
 * context-available listener added in the constructor calls inject, which runs its body only once.
 * A single component manager, built on first request under a lock, backs generatedComponent and
 * the saved-state holder. When the application is itself a component manager, onCreate fetches
 * that holder and fills it with view-model creation extras if it is invalid. onDestroy clears it
 * after the superclass has finished. The default view-model factory is the superclass factory
 * wrapped by the Hilt activity factory.
 */
package com.calnomex.dimension.willow.rise.suns.viewmap;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.city.MapSearchActivityComponent;

public abstract class Hilt_ForMapSearchActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {

    /**
     * Read without the lock on every call to componentManager; volatile ensures a non-null value
     * is fully constructed.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();
    /**
     * A plain flag with no lock; once true, later calls to inject do nothing.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForMapSearchActivity() {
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
        // Skipped when the application is not a component manager, which leaves the holder null so
        // onDestroy has nothing to clear.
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
        // The outer check avoids locking once the manager exists, and the inner check keeps
        // concurrent first callers to one manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Public and not final, so a subclass can supply a different manager; componentManager calls
     * it at most once per instance.
     */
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
            MapSearchActivityComponent injector = (MapSearchActivityComponent) generatedComponent();
            ForMapSearchActivity activity = (ForMapSearchActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hilt_ForMapSearchActivity.this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
