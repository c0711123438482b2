/*
 * Dialog-fragment base that connects a subclass to Hilt. It lazily makes one fragment component
 * manager, wraps the fragment's context and layout inflater so lookups go through that component,
 * and hands default view model creation to Hilt's factory. Both onAttach overloads build the
 * context wrapper before calling inject, which does its work only once.
 */
package app.main;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltActivityBaseTwo extends AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a completely built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean isHiltContext;
    /**
     * Set ahead of the casts, so inject acts once although both onAttach overloads call it.
     */
    public boolean injected = false;

    public HiltActivityBaseTwo() {
    }

    /**
     * Forwards the layout id to the superclass constructor.
     */
    public HiltActivityBaseTwo(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper once; later attaches reuse it, which is how onAttach(Activity) can
     * compare activities.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Fast path without locking; the second null check inside the lock keeps two threads from
        // both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The casts throw ClassCastException unless this instance is an UnitSetDialogFragment and the
     * component implements DialogFragmentInjector.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
            UnitSetDialogFragment fragment = (UnitSetDialogFragment) this;
        }
    }

    @Override
    public android.content.Context getContext() {
        // Until the first attach the flag is false, so a null base context yields null; when the
        // flag is true, the cached wrapper is returned even after detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // Only a repeat attach to another activity fails: the first attach has no wrapper, and
        // reattaching to the same activity passes.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so view models known to Hilt
        // are created with their injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void surtic() {}
}
