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
 * Base for fragments that build their own dependency component from the host, wrap their context
 * and inject themselves once on attach.
 */
public abstract class ForecastHiltFragment extends ActivityAwareFragment implements d_2 {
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
            // Created once and reused on later attaches, so the wrapper stays bound to the first
            // host context.
            contextWrapper = new p_2.a_2(super.getContext(), this);
            contextReady = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so views can reach the
        // fragment's component.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even after
        // detach when contextReady is true.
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
        // A second attach must come from the same activity the wrapper already unwraps to;
        // otherwise the check fails with the message below.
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
        // Double-checked creation: the volatile field plus the lock give one manager per fragment
        // even with concurrent callers.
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
        // The flag is set before injecting, so a repeat attach never injects twice, and a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((ForecastPageComponent) generatedComponent()).inject(((DailyForecastDetailFragment) this));
        }
    }

    // Hilt 默认 ViewModel 支持
    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models registered for injection are built through the
        // component.
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
