package app.aqi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o2_2;

import app.base.ActivityAwareFragment;
import ba.g_2;
import ba.p_2;

import g.l0_2;

public abstract class HiltFragmentAlt extends ActivityAwareFragment implements ka.d_2 {
    public volatile g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() to avoid recursing into this class's getContext.
            contextWrapper = new p_2.a_2(super.getContext(), this);
            // Computed once, together with the wrapper.
            disableGetContext = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless disableGetContext is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    @g.i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach has no wrapper yet. A later attach must use the same activity the wrapper
        // holds.
        ka.f_2.d(wrapper == null || g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads call this; the injected flag keeps injection to a single run.
        inject();
    }

    @Override
    @g.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public final g_2 componentManager() {
        // Double-checked locking: the volatile field makes a manager created under the lock
        // visible to every thread.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (injected) {
            return;
        }
        // Set before injecting, so later calls skip. The instance must be an AqiMoreFragment, or
        // the cast throws.
        injected = true;
        ((ScreenFragmentComponent) generatedComponent()).injectAqiMoreFragment((AqiMoreFragment) this);
    }

    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
