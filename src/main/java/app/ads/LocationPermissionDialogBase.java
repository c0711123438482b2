/*
 * Base dialog fragment that hooks itself into a Hilt fragment component. On attach it builds a
 * context wrapper once and then runs inject, which fetches the component from a lazily created,
 * lock-guarded FragmentComponentManager. The same wrapper is returned by getContext and is used to
 * clone the layout inflater. The injected flag and the componentContext field make repeated
 * attaches reuse the earlier work.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class LocationPermissionDialogBase extends AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Monitor that guards the one-time creation of manager.
     */
    public final Object componentLock;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager manager;
    public boolean injected;
    public ContextWrapper componentContext;
    /**
     * True when the Hilt getContext fix is disabled; getContext then keeps returning the wrapper
     * even after the fragment has lost its base context.
     */
    public boolean hasHiltContext;
    public LocationPermissionDialogBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public LocationPermissionDialogBase(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because the wrapper is still null; a later attach to a different
        // activity than the wrapper's fails here.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built only once; later attaches keep this first wrapper.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component is resolved, so a later attach does not run
            // this again.
            this.injected = true;
            // nothing is injected here; the casts only check the component and fragment types
            LocationPermissionDialogComponent component = (LocationPermissionDialogComponent) this.generatedComponent();
            ForLocationAdvancedDialog dialog = (ForLocationAdvancedDialog) this;
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null like a detached fragment;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The outer check skips the lock once manager is set; the inner check keeps two threads
        // from both creating a manager.
        if (this.manager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.manager == null) {
                    this.manager = this.createComponentManager();
                }
            }
        }
        return this.manager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so views inflated through it can reach the
        // fragment component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void surtic() {
    }
}
