package app.city;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityAwareFragment;

import ba.g_2;
import ba.p_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import g.i_2;
import g.l0_2;

import ka.d_2;
import ka.f_2;

/**
 * Fragment base that wraps its context for component lookup and injects only once.
 */
public abstract class HiltFragmentBase extends ActivityAwareFragment implements d_2 {
    public volatile g_2 manager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextInitialized;

    /**
     * Idempotent: the wrapper is built only when componentContext is null, so a later attach to a
     * new context keeps the old one.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = new p_2.a_2(ctx, this);
            contextInitialized = w9.a_2.a(super.getContext());
        }
        return;
    }

    @Override
    public final g_2 componentManager() {
        // Double-checked locking; the volatile manager field ensures other threads see a fully
        // built instance.
        if (manager == null) {
            synchronized (lock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag was never set; otherwise it builds the
        // wrapper on demand.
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
        // The flag is set before injection, so a second onAttach skips it.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            MapSearchFragment fragment = (MapSearchFragment) this;
            // The cast and getClass fail early if the component or the fragment has the wrong
            // type; the fragment reference is never used.
            component.getClass();
        }
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails if a previously wrapped context belongs to a different activity, so a retained
        // fragment reattached elsewhere is rejected.
        f_2.d(context == null || g_2.e(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Wrap first, then inject, so injection sees the component context.
        initializeComponentContext();
        inject();

        return;
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same order as the Activity overload; both may run on one attach, which the injected flag
        // makes harmless.
        initializeComponentContext();
        inject();

        return;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterWrap = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so inflated views can look up this
        // fragment's component.
        ContextWrapper ctx = new p_2.a_2(inflaterWrap, this);
        return inflaterWrap.cloneInContext(ctx);
    }
}
