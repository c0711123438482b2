/*
 * Base fragment that attaches a SettingsFragment subclass to Hilt. The first attach wraps the host
 * context and lazily creates a single FragmentComponentManager. The generated component is then
 * cast to FragmentInjector and used to inject the fragment. getContext, inflation and the default
 * ViewModel factory all reuse that wrapper or component. The componentContext and injected fields
 * make the setup happen only once for each instance.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityAwareFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableFragmentAlt extends ActivityAwareFragment implements GeneratedComponentManagerHolder {

    /**
     * Marked volatile so a reader that skips the lock never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The first null check avoids locking after setup, and the second, made under
        // componentLock, lets only one thread create the manager.
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = createComponentManager();
            }
        return cachedComponentManager;
    }

    public ContextWrapper componentContext;

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final Object componentLock = new Object();

    /**
     * Guarded by the null check, so the wrapper and hasGeneratedContext are fixed at the first
     * attach and not rebuilt later.
     */
    private void initializeComponentContext() {
        if (null == componentContext) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasGeneratedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean hasGeneratedContext;

    @Override
    public Context getContext() {
        // Gives null only when the fragment lacks a base context and the flag is false; in every
        // other case it returns the cached wrapper, building it on demand.
        if (super.getContext() == null && !hasGeneratedContext)
            return null;
        else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When a wrapper already exists but belongs to a different activity than the one now
        // attaching, checkState fails and throws.
        if (this.componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) != activity) {
            dagger.hilt.internal.Preconditions.checkState(false, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Called from both onAttach overloads, so the flag prevents a second injection; the cast
        // to SettingsFragment fails for any other subclass.
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            fragmentInjector.injectFragment(settingsFragment);
        }
    }

    public boolean injected = false;

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper gives inflated views this fragment's component
        // context rather than the bare activity context.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public void surtic() {}
}
