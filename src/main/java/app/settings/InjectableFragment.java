/*
 * Base fragment that wires a Page subclass into Hilt. On attach it wraps the host context in a
 * fragment-scoped ContextWrapper and lazily builds one FragmentComponentManager. It then casts the
 * generated component to PageInjector to inject the fragment. getContext, the layout inflater and
 * the default ViewModel factory all go through the same wrapper or component. The componentContext
 * and injected fields keep that setup to once per instance.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityAwareFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableFragment extends ActivityAwareFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager is set, and the inner check stops two
        // racing threads from each creating one.
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = createComponentManager();
            }
        return cachedComponentManager;
    }

    public ContextWrapper componentContext;

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final Object componentLock = new Object();

    /**
     * Acts only while componentContext is null, so the wrapper and the flag set by the first
     * attach are reused on every later call.
     */
    private void initializeComponentContext() {
        if (null == componentContext) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasGeneratedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean hasGeneratedContext;

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag read at first attach is
        // false; otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !hasGeneratedContext)
            return null;
        else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach whose activity differs from the one inside the cached wrapper makes
        // checkState throw IllegalStateException.
        if (this.componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) != activity) {
            dagger.hilt.internal.Preconditions.checkState(false, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads reach this, so the flag keeps member injection to a single pass;
        // the cast requires the subclass to be a Page.
        if (!injected) {
            injected = true;
            PageInjector pageInjector = (PageInjector) generatedComponent();
            Page page = (Page) this;
            pageInjector.injectPage(page);
        }
    }

    public boolean injected = false;

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views it inflates get the
        // fragment's component context.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
