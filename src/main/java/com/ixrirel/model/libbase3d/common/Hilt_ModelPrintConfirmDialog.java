/*
 * Base class that adds Hilt injection to the ModelPrintConfirmDialog bottom dialog. When the
 * fragment attaches, it wraps the host context in a component context. It then injects the dialog
 * once through ModelPrintConfirmDialogInjector, obtained from a lazily built
 * FragmentComponentManager. getContext and the layout inflater both hand out the wrapped context,
 * and the default view model factory is replaced with Hilt's so injected view models can be
 * created.
 */
package com.ixrirel.model.libbase3d.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.pelmebex.bridge.dialog.BottomDialogImpl;

import androidx.annotation.MainThread;

public abstract class Hilt_ModelPrintConfirmDialog<T extends ViewDataBinding> extends BottomDialogImpl<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Set on first attach and reused after that; the activity check in onAttach compares against it.
   */
  public ContextWrapper componentContext;
  public boolean contextInitialized;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach or after detach super.getContext is null, and unless contextInitialized holds,
    // null is returned instead of a wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so views inflated by this dialog see the component context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a later attach brings a different activity, since the stored wrapper still belongs
    // to the first one.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the FragmentGetContextFix flag is disabled; when it is, getContext keeps
      // returning the wrapper even after super.getContext becomes null.
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    // The flag is set before injecting so a repeated attach does not inject twice; the cast
    // requires this object to be a ModelPrintConfirmDialog.
    if (!injected) {
      injected = true;
      ((ModelPrintConfirmDialogInjector) generatedComponent()).injectModelPrintConfirmDialog(((ModelPrintConfirmDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
