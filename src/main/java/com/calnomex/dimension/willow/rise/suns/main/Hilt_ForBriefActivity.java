/*
 * Connects the activity to a Dagger Hilt activity component. The constructor registers a listener
 * that calls inject once the activity has a context, and inject reads the component through
 * componentManager, which builds its manager lazily under a lock and then reuses it. onCreate
 * takes a SavedStateHandleHolder from that same manager and fills its extras when it reports
 * invalid, and onDestroy clears it.
 */
package com.calnomex.dimension.willow.rise.suns.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.main.ForBriefActivityInjector;

import com.calnomex.dimension.willow.rise.suns.base.ForContainerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ForBriefActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading a non-null value outside the lock in componentManager also
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lets inject run its body only once, even if the context-available listener fires again.
     */
    public boolean injected;

    public Hilt_ForBriefActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Deferred to a listener because the constructor runs before the activity has a context or
        // an application to read the component from.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_ForBriefActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a GeneratedComponentManager, the holder stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: if two threads both see null, they take the lock in turn, and
        // the second finds the first one's manager, so createComponentManager runs only once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which receives both this
        // activity and that factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and activity types are checked.
            ForBriefActivityInjector injector = (ForBriefActivityInjector) generatedComponent();
            ForBriefActivity activity = (ForBriefActivity) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Super runs first so the activity is set up before the holder is read from the component
        // manager.
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public void surtic() {}
}
