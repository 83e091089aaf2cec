/*
 * Bottom dialog base that connects ModelLoadDialog to Hilt's fragment component. On attach, it
 * wraps the host context in a component-aware ContextWrapper and then injects the subclass once
 * through ModelLoadDialogInjector. Injection uses a FragmentComponentManager that is built lazily
 * under componentLock. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * and inflated views resolve through the fragment component, and view models come from Hilt's
 * fragment factory. The Activity overload of onAttach also checks that a repeat attach uses the
 * activity the wrapper was built for.
 */
package com.ixrirel.model.model.modeling.dialog;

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

public abstract class Hilt_ModelLoadDialog<T extends ViewDataBinding> extends BottomDialogImpl<T> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first base context and then reused, so it stays tied to that context's
   * activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  public boolean componentContextAvailable;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // Building the wrapper only once means every getContext call returns the same object.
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
    // Example: after detach, super.getContext() is null. With the flag false this returns null
    // like a plain fragment. With the flag true, the wrapper built earlier is returned.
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
    // The wrapper is created before inject(), so a getContext call made during injection already
    // sees it.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so views inflated for this dialog resolve their
    // context through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Created lazily with double-checked locking
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // Second null check under the lock keeps creation to a single manager.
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
      // Both onAttach overloads call inject(). The flag, set first, turns the later call into a
      // no-op.
      injected = true;
      ((ModelLoadDialogInjector) generatedComponent()).injectModelLoadDialog(UnsafeCasts.<ModelLoadDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: a wrapper built for activity A while the dialog is now attached to activity B makes
    // findActivity return A, not B, so checkState throws. A null wrapper on first attach always
    // passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
