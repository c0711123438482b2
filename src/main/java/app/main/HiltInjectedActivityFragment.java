/*
 * Hilt base fragment that attaches a fragment component to each instance and injects it as a
 * MainVPItemFragment. Both onAttach overloads wrap the host context once and then inject once.
 * getContext and the layout inflater then serve that wrapper, so views and ViewModels resolve
 * through this fragment's component. The component manager is built lazily and shared across
 * threads.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.base.ActivityAwareFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * {@code ActivityAwareFragment} that is also {@code GeneratedComponentManagerHolder}.
 */
public abstract class HiltInjectedActivityFragment extends ActivityAwareFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Created on first attach and kept for the fragment's lifetime; getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper after detach.
     */
    public boolean contextCreated;
    /**
     * Guards inject, because both onAttach overloads can run during one attach.
     */
    public boolean injected = false;

    /** Lazily creates the component manager only once. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids synchronizing on every call, and the
        // locked re-read stops two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {                    // double-check
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates the component manager for this fragment. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /* ---------------- Lifecycle injection points ---------------- */

    public void inject() {
        // inject requires this instance to be a MainVPItemFragment; otherwise the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((app.main.MainFragmentInjector) generatedComponent())
                    .inject((MainVPItemFragment) this);// safe re-cast
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is created before injection, so it exists by the time inject runs.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper base = componentContext;          // cached field
        // Fails when the fragment already has a wrapper whose activity differs from the new one,
        // which happens when an instance is reattached to another activity.
        Preconditions.checkState(
                base == null || FragmentComponentManager.findActivity(base) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built only once; later attaches reuse it, which is why the activity check
        // above is needed.
        if (componentContext == null) {
            // ask Android for the raw Context
            Context rawCtx = super.getContext();
            // wrap it for this fragment
            componentContext = FragmentComponentManager
                    .createContextWrapper(rawCtx, this);
            // record whether the wrapped context is kept after detach
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // return the wrapped context while attached, or always when the flag is set
        if (super.getContext() != null || contextCreated) {
            // When attached, or when the flag is true, the wrapper is returned, created first if
            // needed; otherwise the result is null, as it is for a plain detached fragment.
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        // Cloning the inflater in a context that wraps this fragment lets views inflated through
        // it resolve their dependencies from this fragment's component.
        LayoutInflater base = super.onGetLayoutInflater(savedInstance);
        return base.cloneInContext(
                FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the first call creates the manager.
        return componentManager().generatedComponent();
    }

    /**
     * Wraps super.getDefaultViewModelProviderFactory() in Hilt's
     * fragment factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles ViewModels it knows and falls back to the superclass
        // default for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
