/*
 * Connects this activity to Hilt's activity component. The constructor registers a listener that
 * runs inject() once a context is available. componentManager() lazily creates one
 * ActivityComponentManager, which generatedComponent() and the saved-state setup share. After
 * super.onCreate, onCreate fetches the SavedStateHandleHolder from that manager, and onDestroy
 * clears it. The default view-model factory is wrapped with Hilt's activity factory.
 */
package com.calnomex.dimension.willow.rise.suns.detail.evdetor;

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

import evdetor.DetailHourlyInformationComponent;

public abstract class Hilt_DetailHourlyInformationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Guards only the first creation of componentManagerInstance.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes inject() act at most once per instance.
     */
    public boolean injected = false;

    /**
     * Remains null when the application is not a GeneratedComponentManager, so onDestroy then has
     * nothing to clear.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_DetailHourlyInformationActivity() {
        _initHiltInternal();
    }

    /**
     * Injects the activity once a context is available.
     */
    private void _initHiltInternal() {
        // Registered in the constructor, so the listener exists before the activity dispatches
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
        // Only an application implementing GeneratedComponentManager lets the component manager
        // provide a holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are passed only when the holder reports itself invalid.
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
        // The outer check avoids locking once the manager exists, and the inner check under the
        // lock keeps two racing threads from both creating a manager.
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
        // Not final, so a subclass may supply a different manager; componentManager() invokes this
        // at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the fallback inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the casts, so a cast that throws still leaves later calls doing nothing.
            injected = true;
            // Nothing is injected; the casts only check the component and activity types.
            DetailHourlyInformationComponent injector = (DetailHourlyInformationComponent) generatedComponent();
            DetailHourlyInformationActivity activity = (DetailHourlyInformationActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, reading the holder from the same lazily created manager that
        // inject() may already have built.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, in which case clearing is
        // skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
