/*
 * Dialog-fragment base that links a subclass to Hilt. It lazily creates a single fragment
 * component manager, wraps the fragment's context and inflater so lookups resolve through that
 * component, and sends default view model creation through Hilt's factory. Each onAttach overload
 * first builds the context wrapper and then calls inject, whose work happens once.
 */
package app.main;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.calnomex.dimension.willow.rise.suns.main.WidgetTipDialogFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltActivityBaseThree extends AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean isHiltContext;
    /**
     * Set before the casts, so inject does its work once even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    public HiltActivityBaseThree() {
    }

    /**
     * Forwards the layout id to the superclass constructor.
     */
    public HiltActivityBaseThree(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper only on the first call; later attaches keep it, which is what lets
     * onAttach(Activity) compare activities.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Lock-free fast path; repeating the null check under the lock prevents two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The casts throw ClassCastException unless this instance is a WidgetTipDialogFragment and the
     * component implements MainFragmentInjector2.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            MainFragmentInjector2 injector = (MainFragmentInjector2) generatedComponent();
            WidgetTipDialogFragment fragment = (WidgetTipDialogFragment) this;
        }
    }

    @Override
    public android.content.Context getContext() {
        // The flag is false until the first attach, so a missing base context gives null; once the
        // flag is true, the cached wrapper is returned even after detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // Only a later attach to a different activity fails: the first attach has no wrapper, and
        // reattaching to the same activity passes the check.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory so that view models known to
        // Hilt receive their injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
