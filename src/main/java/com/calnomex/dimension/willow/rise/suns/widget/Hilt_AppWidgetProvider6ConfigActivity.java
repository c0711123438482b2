/*
 * Hilt base directly under BaseActivity for AppWidgetProvider6ConfigActivity, unlike the other
 * widget config bases, which extend AppWidgetProviderConfigActivity. It lazily creates the
 * activity's dependency component, runs a one-time injection step when a context becomes
 * available, and ties a SavedStateHandleHolder to the activity's lifecycle. One
 * ActivityComponentManager from componentManager() serves generatedComponent(), inject() and
 * initSavedStateHandleHolder(). The order is: the constructor registers the listener, inject()
 * runs during creation, onCreate sets up the holder, and onDestroy clears it.
 */
package com.calnomex.dimension.willow.rise.suns.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calnomex.dimension.willow.rise.suns.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.notification.AppWidgetProvider6Injector;

public abstract class Hilt_AppWidgetProvider6ConfigActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager assigned on one thread is seen fully built on the others; it stays
     * null until the first componentManager() call.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the body of inject() runs only once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener registered here triggers inject() as soon as the context becomes available
     * during creation.
     */
    public Hilt_AppWidgetProvider6ConfigActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AppWidgetProvider6ConfigActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is only set for a Hilt-generated application; otherwise it remains null, and
        // the null check in onDestroy covers that case.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check, under the lock,
        // stops two threads that both saw null from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Public and non-final so a subclass may return another manager; componentManager() calls it
     * at most once per instance.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        AppWidgetProvider6Injector component = (AppWidgetProvider6Injector) generatedComponent();
        AppWidgetProvider6ConfigActivity activity = (AppWidgetProvider6ConfigActivity) this;
        // Null check only; nothing is injected into the activity.
        component.getClass();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, when inject() has already built the manager, so
        // componentManager() reuses it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder kVar = this.savedStateHandleHolder;
        if (kVar != null) {
            // Release the state kept by the holder.
            kVar.clear();
        }
    }

    @Override
    public void surtic() {}
}
