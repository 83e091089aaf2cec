/*
 * Bottom dialog base that wires ModelingSelectDialog into Hilt's fragment component. Attaching
 * creates a component-aware ContextWrapper from the host context and then injects the subclass
 * once via ModelingSelectDialogInjector. The component comes from a FragmentComponentManager
 * created on first use under componentLock. getContext and the layout inflater expose wrapped
 * contexts, so lookups and inflated views go through the fragment component. View models use
 * Hilt's fragment factory, and the Activity overload of onAttach rejects a re-attach to a
 * different activity.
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

public abstract class Hilt_ModelingSelectDialog<T extends ViewDataBinding> extends BottomDialogImpl<T> implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first base context and then kept, so it always points at that context's
   * activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Comes from the FragmentGetContextFix flag. When it is true, getContext still returns the
   * wrapper after the base context has become null.
   */
  public boolean componentContextAvailable;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // The one-time guard keeps getContext returning the same wrapper on every call.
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
    // Example: once detached, super.getContext() is null. If the flag is false the result is null.
    // If it is true, the existing wrapper is returned.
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
    // The wrapper exists before inject() runs, so injection-time calls to getContext get it.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper so inflated views see the fragment component through
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Created lazily with double-checked locking
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // Re-checked under the lock so concurrent first calls share one manager.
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
      // Guards against double injection, since both onAttach overloads end in inject().
      injected = true;
      ((ModelingSelectDialogInjector) generatedComponent()).injectModelingSelectDialog(UnsafeCasts.<ModelingSelectDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: a wrapper built for activity A, then an attach to activity B, gives findActivity A
    // ≠ B, so checkState throws. On the first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
