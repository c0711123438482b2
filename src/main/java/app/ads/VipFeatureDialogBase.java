package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.v_2;
import androidx.lifecycle.ViewModelProvider;

import ba.p_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import g.i_2;
import g.l0_2;

public abstract class VipFeatureDialogBase extends v_2 implements ka.d_2 {
    public final Object componentLock;
    public volatile ba.g_2 manager;
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean hasHiltContext;
    public VipFeatureDialogBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public VipFeatureDialogBase(int contentLayoutId) {
        super(contentLayoutId, 0);
        componentLock = new Object();
        injected = false;
    }

    @Override
    @l0_2
    @i_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if the fragment is attached again to a different activity than the one its wrapped
        // context came from.
        ka.f_2.d(contextWrapper == null || ba.g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built once and reused for later attaches and getContext calls.
        if (this.componentContext == null) {
            this.componentContext = new p_2.a_2(super.getContext(), this);
            this.hasHiltContext = w9.a_2.a(super.getContext());
        }
    }

    public void inject() {
        // The flag makes repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            // nothing is injected here; the casts only check the component and fragment types
            VipFeatureDialogComponent component = (VipFeatureDialogComponent) this.generatedComponent();
            VipFeatureDialog dialog = (VipFeatureDialog) this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless a Hilt context was seen, instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ba.g_2 componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from creating two managers.
        if (this.manager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.manager == null) {
                    this.manager = this.createComponentManager();
                }
            }
        }
        return this.manager;
    }

    public ba.g_2 createComponentManager() {
        return new ba.g_2(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views get the wrapped context bound to this fragment.
        return layoutInflater.cloneInContext(new p_2.a_2(layoutInflater, this));
    }
}
