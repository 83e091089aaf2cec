/*
 * Lets a data-binding list fragment take part in Hilt injection. It creates one context wrapper
 * around the host context and a component manager on demand, and injects exactly once on attach.
 * Each onAttach overload calls initContext and then injectOnce. injectOnce casts the component to
 * ModelListFragmentComponent and injects ModelListFragment. The wrapper is shared state that
 * getContext returns, and onAttach(Activity) checks it against the new activity.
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

public abstract class Hilt_ModelListFragment<T extends ViewDataBinding> extends BaseFragWithCutOut<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from the context-fix flag when the wrapper is built. When it is true, getContext returns
   * the wrapper even once the fragment has no host context.
   */
  public boolean contextInitialized;

  /**
   * Volatile is required for the double-checked locking in componentManager, so readers never see
   * a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injectOnce, because it is reached from both onAttach(Context) and onAttach(Activity).
   */
  public boolean injected = false;

  private void initContext() {
    // The wrapper is built once and then kept, so every later getContext call returns the same
    // object.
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
    // With no host context and contextInitialized false, this returns null. In every other case it
    // returns the lazily built wrapper.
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
    // Views inflated with the returned inflater get a context wrapped around this fragment rather
    // than the plain host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids the lock on later calls, and the check inside synchronized
    // prevents a second manager being created.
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
      // Marked done before injection runs, so any repeated call, re-entrant or not, does nothing.
      injected = true;
      ((ModelListFragmentComponent) generatedComponent()).injectModelListFragment(dagger.hilt.internal.UnsafeCasts.<ModelListFragment>unsafeCast(this));
    }
  }

  @androidx.annotation.MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParentContext = contextWrapper;
    // Passes on first attach, when the wrapper is null. If the wrapper's activity is not the new
    // activity, the state check fails with the given message.
    Preconditions.checkState(wrappedParentContext == null || FragmentComponentManager.findActivity(wrappedParentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
