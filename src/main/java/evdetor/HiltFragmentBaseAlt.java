package evdetor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import annotation.CallSuper;
import annotation.MainThread;
import annotation.Nullable;

import app.base.ActivityAwareFragment;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.BaseFragment;

import contextfix.HiltDeviceCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generated.GeneratedComponentHolder;
import generated.Preconditions2;

import managers.ComponentManager;
import managers.ContextWrapperFactory;

/**
 * Hilt base that injects BaseFragment once per instance. Subclasses must be BaseFragment or the
 * cast in inject fails.
 */
public abstract class HiltFragmentBaseAlt extends ActivityAwareFragment implements GeneratedComponentHolder {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltFragmentBaseAlt() {
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        // Lazy creation under a lock. The volatile field lets the unlocked first check see a fully
        // built manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Nullable
    public ContextWrapper baseContext;
    public boolean hiltAttached;

    @Override
    public Context getContext() {
        // Null before attach unless hiltAttached is already true. Otherwise the fragment-aware
        // wrapper is returned.
        if (super.getContext() == null && !hiltAttached) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.baseContext;
        }
    }

    private void initializeComponentContext() {
        if (baseContext == null) {
            this.baseContext = new ContextWrapperFactory.FragmentContextWrapper(super.getContext(), this);
            // Computed once, when the wrapper is first built. While true, getContext stays
            // non-null after the host context goes away.
            hiltAttached = HiltDeviceCheck.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to another activity fails, because baseContext still refers to the first
        // one.
        Preconditions2.checkState(baseContext == null || ComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Both onAttach overloads end here. Only the first call injects.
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
        if (!injected) {
            // The flag is set first, so injection is attempted at most once even if it throws.
            injected = true;
            EvdeTorInjector generatedComponent = (EvdeTorInjector) this.generatedComponent();
            BaseFragment unsafeCasted = ((BaseFragment) this);
            generatedComponent.inject(unsafeCasted);
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the fragment-aware wrapper as their context.
        return inflater.cloneInContext(new ContextWrapperFactory.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the component. Any other class falls back to super's default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
