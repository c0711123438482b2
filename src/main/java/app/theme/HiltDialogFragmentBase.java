package app.theme;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.v_2;
import androidx.lifecycle.o2_2;

import ba.g_2;
import ba.p_2;

import g.l0_2;

import ka.d_2;
import ka.f_2;

/**
 * Hilt Dialog Fragment class.
 */
public abstract class HiltDialogFragmentBase extends v_2 implements d_2 {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile g_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltDialogFragmentBase() {
        super();
    }

    public HiltDialogFragmentBase(int contentLayout) {
        // Passes the layout id with 0 as the second argument to the dialog superclass.
        super(contentLayout, 0);
    }

    @Override
    @g.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Built once; later attaches reuse the first wrapper.
            contextWrapper = new p_2.a_2(super.getContext(), this);
            contextReady = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Dialog views are inflated with a context wrapped around this fragment.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null only until the first attach; the wrapper is returned afterwards.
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
        // Attaching again to a different activity than the wrapped one fails this check.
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
        // Volatile field and lock ensure one manager per dialog.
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
        // Flag set first, so injection happens at most once, even if it throws.
        if (!injected) {
            injected = true;
            ((DialogInjectorComponent)generatedComponent()).inject((ThemeDialogFragment) this);
        }
    }

    // Hilt 默认 ViewModel 支持
    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        // Routes view model creation through the injected factory.
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
