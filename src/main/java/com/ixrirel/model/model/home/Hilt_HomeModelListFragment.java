/*
 * Base fragment that connects HomeModelListFragment to Hilt. When attached, it wraps the host
 * context in a component-aware ContextWrapper and injects the subclass a single time. It hands out
 * that wrapper from getContext and through a cloned layout inflater, so views also see it. The
 * fragment component manager is created lazily with double-checked locking and serves both
 * generatedComponent and injection. Default view model creation goes through Hilt's fragment
 * factory.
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

public abstract class Hilt_HomeModelListFragment<T extends ViewDataBinding> extends BaseFragWithCutOut<T> implements GeneratedComponentManagerHolder {

  // ContextWrapper的初始化
  public ContextWrapper contextWrapper;
  /**
   * True when the fragment getContext fix is disabled; getContext then keeps returning the wrapper
   * after the base context has become null.
   */
  public boolean hasContextWrapper;

  // 组件管理器
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps injection to a single run per instance, although both onAttach overloads call
   * injectFragment.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    // Created once and reused across attaches; the Activity overload of onAttach verifies that it
    // still points at the same activity.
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
    // Example: a detached fragment has a null base context; with the flag false the result is
    // null, and with the flag true it is the wrapper from the last attach.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    // Creates the wrapper lazily when getContext is called before onAttach has reached its own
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
    // When both overloads run, the one that runs second finds the wrapper and injection already in
    // place, so neither step repeats.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater phoneLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so inflated views receive a
    // component-aware context rather than only the activity's.
    return phoneLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(phoneLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists; the second, under the lock, keeps two
    // threads from both creating it.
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
      // Set before the injector call, so re-entry or a failed injection never runs the injector a
      // second time.
      injected = true;
      ((HomeModelListFragment_GeneratedInjector) generatedComponent()).injectHomeModelListFragment((HomeModelListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper made for one activity is attached to a different
    // activity, as happens with a retained fragment.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectFragment();
  }
}
