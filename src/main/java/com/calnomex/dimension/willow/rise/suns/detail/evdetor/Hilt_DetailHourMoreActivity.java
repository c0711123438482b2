/*
 * Connects this activity to Hilt's activity component. The constructor registers a listener that
 * calls inject() once a context is available. componentManager() lazily builds a single
 * ActivityComponentManager, which both generatedComponent() and the saved-state setup use. After
 * super.onCreate, onCreate takes the SavedStateHandleHolder from that manager, and onDestroy
 * clears it. The default view-model factory is wrapped with Hilt's activity factory.
 */
package com.calnomex.dimension.willow.rise.suns.detail.evdetor;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import evdetor.DetailHourMoreActivityComponent;

public abstract class Hilt_DetailHourMoreActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully built manager
     * that another thread has published.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Guards only the first creation of componentManagerInstance.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes inject() do its work at most once per instance.
     */
    public boolean injected = false;

    /**
     * Stays null when the application is not a GeneratedComponentManager, so onDestroy then has
     * nothing to clear.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_DetailHourMoreActivity() {
        _initHiltInternal();
    }

    /**
     * Injects the activity once a context is available.
     */
    private void _initHiltInternal() {
        // Registered in the constructor, so the listener is in place before the activity
        // dispatches context availability.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Hands the default view-model creation extras to the holder when it needs them.
     */
    private void initSavedStateHandleHolder() {
        // Only an application that implements GeneratedComponentManager lets the component manager
        // supply a holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are handed over only when the holder reports itself invalid.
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
        // The first check skips locking once the manager exists, and the second check inside the
        // lock stops two racing threads from both creating one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates a new component manager.
     */
    public ActivityComponentManager createComponentManager() {
        // Not final, so a subclass can supply another manager; componentManager() calls this at
        // most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the casts, so if a cast throws, later calls still do nothing.
            injected = true;
            // Nothing is injected; the casts only check the component and activity types.
            DetailHourMoreActivityComponent injector = (DetailHourMoreActivityComponent) generatedComponent();
            DetailHourMoreActivity activity = (DetailHourMoreActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is read from the same lazily built manager that
        // inject() may already have created.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the application is not a GeneratedComponentManager, so clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
