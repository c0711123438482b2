/*
 * Gives a fragment Hilt injection. A lazily created FragmentComponentManager supplies the
 * component, and onAttach wraps the host context and injects the fragment once per instance.
 * Layout inflation and view model creation are routed through Hilt, so views and view models can
 * be injected too. Attaching builds the wrapper before inject runs, and getContext returns that
 * same wrapper. The subclass must be HourDetailFragment, because inject casts this to it.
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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends ActivityAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked outside the lock and again inside it, so only one manager is created even when
        // two threads race.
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
     * Set from the get-context fix flag. When true, getContext keeps returning the wrapper even
     * after the platform context is gone.
     */
    public boolean hiltAttached;

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and the flag is false. Otherwise the
        // wrapper is made on first use and reused after that.
        if (super.getContext() == null && !hiltAttached) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.baseContext;
        }
    }

    private void initializeComponentContext() {
        if (baseContext == null) {
            // Built only once and kept, which is why onAttach(Activity) checks that the activity
            // has not changed.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity while it still holds a
        // wrapper from the old one.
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
        // Both onAttach overloads can run for one attach, so this flag stops the members from
        // being injected twice.
        if (!injected) {
            injected = true;
            HourlyInformationInjector generatedComponent = (HourlyInformationInjector) this.generatedComponent();
            HourDetailFragment unsafeCasted = ((HourDetailFragment) this);
            generatedComponent.inject(unsafeCasted);
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the Hilt wrapper context and can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built from their bindings, while other
        // view models go to the fallback factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
