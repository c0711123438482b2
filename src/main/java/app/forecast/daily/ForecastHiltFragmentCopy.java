package app.forecast.daily;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o2_2;

import ba.g_2;
import ba.p_2;

import g.i_2;

import ka.d_2;
import ka.f_2;

import app.base.ActivityAwareFragment;

/**
 * Same attach, context and single injection rules as its sibling base, but injects
 * ForPrecipFragment.
 */
public abstract class ForecastHiltFragmentCopy extends ActivityAwareFragment implements d_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Built once; later attaches keep the wrapper tied to the first context.
            contextWrapper = new p_2.a_2(super.getContext(), this);
            contextReady = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a context wrapped around this fragment.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; afterwards the cached wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    @i_2
    @g.l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity than the wrapped one fails this check.
        f_2.d(wrapper == null || g_2.e(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final g_2 componentManager() {
        // Volatile field and lock ensure a single manager instance per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Flag set first, so injection runs at most once, even if it throws.
        if (!injected) {
            injected = true;
            ((ForecastHelperComponent) generatedComponent()).inject((ForPrecipFragment) this);
        }
    }

    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        // Routes view model creation through the injected factory, falling back to the default
        // one.
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
