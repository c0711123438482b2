/*
 * Fragment base on ActivityAwareFragment that links a subclass to Hilt. It lazily creates one
 * fragment component manager, wraps the fragment's context and inflater so lookups go through that
 * component, and routes default view model creation through Hilt's factory. Each onAttach overload
 * builds the context wrapper before calling inject, which works once.
 */
package app.main;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.calnomex.dimension.willow.rise.suns.main.ForBriefFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.base.ActivityAwareFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase extends ActivityAwareFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager gives other threads a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean isHiltContext;
    /**
     * Set before the casts, so inject does its work once even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only once; later attaches reuse it, letting onAttach(Activity) compare
     * activities.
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
        // Unlocked fast path; the second null check under the lock stops two threads from both
        // creating a manager.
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
     * The casts throw ClassCastException unless this instance is a ForBriefFragment and the
     * component implements MainScreenInjector.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            MainScreenInjector injector = (MainScreenInjector) generatedComponent();
            ForBriefFragment fragment = (ForBriefFragment) this;
        }
    }

    @Override
    public android.content.Context getContext() {
        // The flag is false until the first attach, so no base context means null; once it is
        // true, the cached wrapper is returned even after detach.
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
        // Only a second attach to a different activity fails; the first attach has no wrapper, and
        // the same activity passes.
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
        // Wraps the superclass factory in Hilt's fragment factory so view models known to Hilt get
        // their injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
