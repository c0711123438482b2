/*
 * Links this activity to Hilt's activity component. A listener added in the constructor calls
 * inject() once a context is available. componentManager() lazily builds a single
 * ActivityComponentManager, which generatedComponent() and the saved-state setup both use. After
 * super.onCreate, onCreate takes the SavedStateHandleHolder from that manager, and onDestroy
 * clears it. The default view-model factory is wrapped with Hilt's activity factory.
 */
package com.calnomex.dimension.willow.rise.suns.detail.minute;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.calnomex.dimension.willow.rise.suns.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import minuteinjectors.ForMinuteActivity_GeneratedInjector;

public abstract class Hilt_ForMinuteActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in componentManager() observes a fully constructed
     * manager published by another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Guards only the first creation of componentManagerInstance.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes inject() run its body at most once per instance.
     */
    public boolean injected = false;

    /**
     * Stays null if the application is not a GeneratedComponentManager, so onDestroy then has
     * nothing to clear.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForMinuteActivity() {
        _initHiltInternal();
    }

    /**
     * Injects the activity once a context is available.
     */
    private void _initHiltInternal() {
        // Added in the constructor, so the listener is present before the activity dispatches
        // context availability.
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
        // hand out a holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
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
        // The first check skips the lock once a manager exists, and the second check under the
        // lock prevents two racing threads from each creating one.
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
        // Not final, so a subclass can provide its own manager; componentManager() calls this at
        // most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which it keeps as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the casts, so if one throws, any later call still does nothing.
            injected = true;
            // Nothing is injected; the casts only check the component and activity types.
            ForMinuteActivity_GeneratedInjector injector = (ForMinuteActivity_GeneratedInjector) generatedComponent();
            ForMinuteActivity activity = (ForMinuteActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, taking the holder from the same lazily built manager that
        // inject() may already have created.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, so the clear call is
        // skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
