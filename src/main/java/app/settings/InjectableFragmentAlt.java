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
 * Same as InjectableFragment, but injects a SettingsFragment; any other subclass fails the cast in
 * inject().
 */
public abstract class InjectableFragmentAlt extends ActivityAwareFragment implements d_2 {

    public volatile ba.g_2 cachedComponentManager;

    @Override
    public final ba.g_2 componentManager() {
        // Volatile double-checked locking: createComponentManager runs at most once even when
        // threads race.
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
        // The wrapper is created once and kept for the fragment's life; later attaches do not
        // replace it.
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
        // Returns null while detached unless a generated context was seen, avoiding a wrapper over
        // a null base.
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
        // A retained fragment moved to a new activity would keep a stale wrapper, so that case is
        // reported.
        if (this.componentContext != null && ba.g_2.e(this.componentContext) != activity) {
            ka.f_2.d(false, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Set before injecting, so a second onAttach callback does not inject twice.
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // Throws ClassCastException unless this is a SettingsFragment.
            SettingsFragment settingsFragment = (SettingsFragment) this;
            fragmentInjector.injectFragment(settingsFragment);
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
        // Clones the inflater over a wrapped context so inflated views resolve this fragment's
        // component.
        return superInflater.cloneInContext(new ba.p_2.a_2(superInflater, this));
    }
}
