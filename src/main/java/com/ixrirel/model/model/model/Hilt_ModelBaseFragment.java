/*
 * Connects a data-binding fragment to Hilt. It wraps the host context, builds a
 * FragmentComponentManager on first use, and injects the fragment once through it. Either onAttach
 * overload first builds the wrapped context and then calls injectOnce. injectOnce casts
 * generatedComponent to ModelBaseFragmentComponent and injects ModelBaseFragment. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, and ViewModel creation goes
 * through Hilt's fragment factory.
 */
package com.ixrirel.model.model.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.pelmebex.base.base.BaseFragWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ModelBaseFragment<T extends ViewDataBinding> extends BaseFragWithCutOut<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Stores the result of the Hilt context-fix flag check. While it is true, getContext keeps
   * returning the wrapper even after the superclass context becomes null.
   */
  public boolean contextInitialized;

  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager once
   * another thread has published it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectOnce, so this flag keeps injection to at most one run per
   * instance.
   */
  public boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper. A later attach reuses it, which is why
    // onAttach(Activity) checks that it still belongs to the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while no host context exists and the flag check has not set
    // contextInitialized. Otherwise it builds or reuses the wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context wrapped around this fragment, so views it inflates
    // resolve against the fragment's Hilt context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read avoids the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant call during injection returns
      // without injecting again.
      injected = true;
      ((ModelBaseFragmentComponent) generatedComponent()).injectModelBaseFragment(dagger.hilt.internal.UnsafeCasts.<ModelBaseFragment>unsafeCast(this));
    }
  }

  @androidx.annotation.MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParentContext = contextWrapper;
    // A null wrapper means this is the first attach, so it passes. An existing wrapper whose
    // activity differs from the new one fails the check with the message shown.
    Preconditions.checkState(wrappedParentContext == null || FragmentComponentManager.findActivity(wrappedParentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
