/*
 * Bottom dialog base that connects ModelWishDialog to Hilt's fragment component. On attach, it
 * wraps the host context in a component-aware ContextWrapper and then injects the subclass once
 * through ModelWishDialogInjector. The component comes from a FragmentComponentManager that is
 * built lazily under componentLock. getContext and onGetLayoutInflater return wrapped contexts, so
 * lookups and inflated views resolve through the fragment component, and view models use Hilt's
 * fragment factory. The Activity overload of onAttach checks that a repeat attach targets the same
 * activity.
 */
package com.ixrirel.model.model.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelmebex.bridge.dialog.BottomDialogImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ModelWishDialog<T extends ViewDataBinding> extends BottomDialogImpl<T> implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first base context and reused, so it stays bound to that context's
   * activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
   * wrapper after the base context is gone.
   */
  public boolean componentContextAvailable;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper, so getContext always hands out the same object.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. A false flag yields null. A true flag
    // yields the previously built wrapper.
    if (super.getContext() == null && !componentContextAvailable) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before inject(), so anything reading getContext during injection gets
    // it.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so this dialog's views resolve their context through
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Created lazily with double-checked locking
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so only one manager is ever stored.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads call inject(). Setting the flag first makes the second call do
      // nothing.
      injected = true;
      ((ModelWishDialogInjector) generatedComponent()).injectModelWishDialog(UnsafeCasts.<ModelWishDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: a wrapper made for activity A, followed by an attach to activity B, gives
    // findActivity A ≠ B and checkState throws. A null wrapper on first attach always passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
