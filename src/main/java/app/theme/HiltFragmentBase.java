package app.theme;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o2_2;

import ba.g_2;
import ba.p_2;

import g.l0_2;

import ka.d_2;
import ka.f_2;

import app.base.ActivityAwareFragment;

/**
 * Base for ThemeChooserFragment: wraps its context, builds a component manager and injects once on
 * attach.
 */
public abstract class HiltFragmentBase extends ActivityAwareFragment implements d_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile g_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @g.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Created once; later attaches keep the wrapper tied to the first host context.
            contextWrapper = new p_2.a_2(super.getContext(), this);
            contextReady = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around it.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; after that the cached wrapper is returned even when
        // detached.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    @g.i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A fragment attached again to a different activity fails here; only the original host is
        // accepted.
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
        // Volatile field and lock give exactly one manager even with concurrent first calls.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public void inject() {
        // Flag set before injecting, so it runs once and is not retried if it throws.
        if (!injected) {
            injected = true;
            ((FragmentInjectorComponent)generatedComponent()).inject((ThemeChooserFragment) this);
        }
    }

    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models are created through the component.
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
