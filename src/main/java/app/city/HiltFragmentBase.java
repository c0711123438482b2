/*
 * Base fragment that connects a MapSearchFragment to Hilt. On attach it wraps the host context in
 * a component-aware ContextWrapper and then injects the fragment once through FragmentComponent.
 * getContext and onGetLayoutInflater hand out that wrapper, so views and lookups see the
 * fragment's component. The FragmentComponentManager is created on the first componentManager call
 * and reused after that.
 */
package app.city;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityAwareFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends ActivityAwareFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager manager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextInitialized;

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(ctx, this);
            // contextInitialized takes the value of
            // FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is true, getContext
            // keeps returning the wrapper after super.getContext() becomes null.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        return;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: the unlocked read avoids synchronising
        // once the manager exists, and the second check inside lock stops two threads from each
        // building a manager.
        if (manager == null) {
            synchronized (lock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 只执行一次组件注入
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, and both onAttach overloads call this method, so
            // injection runs at most once per instance; the cast requires the subclass to be a
            // MapSearchFragment.
            injected = true;
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            MapSearchFragment fragment = (MapSearchFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Once a wrapper exists, attaching to a different activity fails with
        // IllegalStateException instead of reusing a wrapper built around the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();

        return;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        inject();

        return;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterWrap = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper ctx = FragmentComponentManager.createContextWrapper(inflaterWrap, this);
        // Cloning the inflater with the wrapper gives the views this fragment inflates the
        // component context.
        return inflaterWrap.cloneInContext(ctx);
    }
}
