package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o2_2;

import app.base.ActivityAwareFragment;

import ka.d_2;

/**
 * Lazily builds its component and wraps the context so injection sees this fragment; subclasses
 * must be Page.
 */
public abstract class InjectableFragment extends ActivityAwareFragment implements d_2 {

    public volatile ba.g_2 cachedComponentManager;

    @Override
    public final ba.g_2 componentManager() {
        // Double-checked locking; the field is volatile so a half-built manager is never seen by
        // another thread.
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = createComponentManager();
            }
        return cachedComponentManager;
    }

    public ContextWrapper componentContext;

    public ba.g_2 createComponentManager() {
        return new ba.g_2(this);
    }

    public final Object componentLock = new Object();

    private void initializeComponentContext() {
        // Built only once; later attaches reuse the first wrapper, hence the check in
        // onAttach(Activity).
        if (null == componentContext) {
            Context context = super.getContext();
            componentContext = new ba.p_2.a_2(context, this);
            hasGeneratedContext = w9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean hasGeneratedContext;

    @Override
    public Context getContext() {
        // With no host context and no generated one, returns null instead of building a wrapper
        // around null.
        if (super.getContext() == null && !hasGeneratedContext)
            return null;
        else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public o2_2.c_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @g.i_2
    @g.l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Flags reattachment to a different activity, since the cached wrapper still points at the
        // first one.
        if (this.componentContext != null && ba.g_2.e(this.componentContext) != activity) {
            ka.f_2.d(false, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag makes injection happen once even though both onAttach overloads call this.
        if (!injected) {
            injected = true;
            PageInjector pageInjector = (PageInjector) generatedComponent();
            // Cast fails with ClassCastException unless the concrete subclass is Page.
            Page page = (Page) this;
            pageInjector.injectPage(page);
        }
    }

    public boolean injected = false;

    @Override
    @g.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated here can reach this
        // fragment's component.
        return superInflater.cloneInContext(new ba.p_2.a_2(superInflater, this));
    }
}
