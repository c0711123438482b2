/*
 * Hooks the activity into its per-activity injection component. A listener registered in the
 * constructor calls inject when the context becomes available, which is during super.onCreate and
 * therefore before initSavedStateHandleHolder. componentManager lazily creates and caches a single
 * ActivityComponentManager. The saved-state holder from that manager gets default view-model
 * extras in onCreate when invalid, and is cleared in onDestroy.
 */
package com.calnomex.dimension.willow.rise.suns.detail.daypreview;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.dayforecast.ForWindActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ForWindActivity extends com.calnomex.dimension.willow.rise.suns.base.BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published under the lock is visible to threads that skip the
     * lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ForWindActivity() {
        super();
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

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, because
        // onCreate then never assigned it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only the first caller pays for synchronization, and the inner
        // null test keeps concurrent first callers from each creating a manager.
        // createComponentManager therefore runs at most once per activity.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A valid holder keeps its state; only an invalid one is given the activity's default
            // creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first means repeated listener calls, or calls after a failed cast,
            // do nothing.
            injected = true;
            // Nothing is injected; the casts only check the component and host types.
            ForWindActivityInjector injector = (ForWindActivityInjector) generatedComponent();
            ForWindActivity activity = (ForWindActivity) this;
        }
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the returned factory on top of the superclass default, which it falls back to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void surtic() {

    }
}
