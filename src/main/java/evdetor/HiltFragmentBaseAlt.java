/*
 * Supplies Hilt support for a fragment: a component manager made on demand, a context wrapper made
 * when the fragment attaches, member injection from the attach callbacks, and Hilt-aware inflation
 * and view model factories. getContext, onAttach and onGetLayoutInflater all depend on the wrapper
 * from initializeComponentContext, and only the first call to that method builds it.
 */
package evdetor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.base.ActivityAwareFragment;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.HourlyForecastFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base that injects HourlyForecastFragment once per instance. Subclasses must be HourlyForecastFragment or the
 * cast in inject fails.
 */
public abstract class HiltFragmentBaseAlt extends ActivityAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile together with the lock below, so a manager set by one thread is seen complete by
     * the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltFragmentBaseAlt() {
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the cheap null test skips the lock once the manager exists, and the
        // second test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Nullable
    public ContextWrapper baseContext;
    /**
     * True when the get-context fix is disabled, which keeps getContext returning the wrapper
     * after detach.
     */
    public boolean hiltAttached;

    @Override
    public Context getContext() {
        // Null comes back only when the platform context is gone and the flag is false. Every
        // other call builds or reuses the single wrapper.
        if (super.getContext() == null && !hiltAttached) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.baseContext;
        }
    }

    private void initializeComponentContext() {
        if (baseContext == null) {
            // The guard means a later attach keeps the first wrapper instead of wrapping the new
            // context.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops a fragment from being reattached to another activity while it holds a wrapper
        // bound to the previous one.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        // The flag is set before injecting, so a second onAttach overload running for the same
        // attach does nothing.
        if (!injected) {
            injected = true;
            // The fragment component implements this interface because of its InstallIn on
            // FragmentComponent.
            EvdeTorInjector generatedComponent = (EvdeTorInjector) this.generatedComponent();
            HourlyForecastFragment unsafeCasted = ((HourlyForecastFragment) this);
            generatedComponent.inject(unsafeCasted);
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the Hilt wrapper lets inflated views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from their bindings, and anything else falls through to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
