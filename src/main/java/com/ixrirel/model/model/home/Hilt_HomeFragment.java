/*
 * Base fragment that connects HomeFragment to Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper and injects the subclass once. It returns that wrapper from
 * getContext and from a cloned layout inflater, so inflated views see it too. The fragment
 * component manager is created lazily under double-checked locking and backs both
 * generatedComponent and injection. Default view models go through Hilt's fragment factory.
 */
package com.ixrirel.model.model.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseFragWithCutOut;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeFragment<T extends ViewDataBinding> extends BaseFragWithCutOut<T> implements GeneratedComponentManagerHolder {

  // ContextWrapper的初始化
  public ContextWrapper contextWrapper;
  /**
   * True when the fragment getContext fix is disabled; in that case getContext keeps returning the
   * wrapper even after the base context has gone null.
   */
  public boolean hasContextWrapper;

  // 组件管理器
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Limits injection to one run per instance, because both onAttach overloads try to inject.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    // Built once per instance and reused on later attaches; the Activity overload of onAttach
    // checks that the wrapper still matches the new activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: when detached, the base context is null; with the flag false this returns null as a
    // plain fragment would, and with the flag true it returns the wrapper kept from the last
    // attach.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    // Builds the wrapper on first use, which can happen before onAttach reaches its own
    // initContextWrapper call.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // When both overloads run, whichever runs second finds the wrapper already built and injection
    // already done, so neither step repeats.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater phoneLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper tied to this fragment, so views inflated here get a
    // component-aware context instead of only the activity's.
    return phoneLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(phoneLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids the lock once the manager exists; the inner check keeps two threads
    // from each creating one.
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

 public void injectFragment() {
    if (!injected) {
      // Set before the injector call, so re-entry or a failed injection is never retried.
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper built for one activity meets a different activity,
    // which is what happens when such a fragment is retained across activities.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectFragment();
  }
}
