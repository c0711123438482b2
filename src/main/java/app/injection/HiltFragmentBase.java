/*
 * Attaches a lazily built Hilt fragment component to a fragment and routes its context and layout
 * inflater through a wrapper tied to that component. Each attach builds the wrapper once from the
 * host context, then runs the one-time inject step. getContext returns the wrapper, or null before
 * attach unless a flag read from the context turns the fix off. View-model factories come from
 * Hilt's fragment factory layered on the superclass default.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends app.base.ActivityAwareFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards, so onAttach(Activity) can check that a later
   * attach uses the same activity.
   */
  public ContextWrapper baseContext;

  /**
   * True when the getContext fix is disabled, letting getContext skip its null return when the
   * superclass context is null.
   */
  public boolean contextReady;

  // Lazily initialized
  public volatile FragmentComponentManager componentManagerInstance;

  /**
   * Guards the double-checked creation of componentManagerInstance.
   */
  public final Object componentLock = new Object();

  /**
   * Keeps inject from running its body more than once across attaches.
   */
  public boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so both onAttach overloads can call this without
    // replacing it.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once set; volatile makes the instance built by one thread
    // visible to others.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs the injection step once, the first time it is called.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      WarningFragmentComponent component = (WarningFragmentComponent) generatedComponent();
      WarningInformationFragment fragment = (WarningInformationFragment) this;
      // Null check on the component
      component.getClass();
    }
  }

  @CallSuper
  @MainThread
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if this fragment is attached again to a different activity while still holding the old
    // wrapper.
    Preconditions.checkState(
            baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                    + "retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater so inflated views receive a context wrapped with this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
