package com.ixrirel.model.libbase3d.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bn.g_2;

import com.pelmebex.bridge.dialog.BottomDialogImpl;

import f.k0_2;

/**
 * Builds the component context and runs member injection once, on first attach.
 */
public abstract class Hilt_ModelPrintConfirmDialog<T extends ViewDataBinding> extends BottomDialogImpl<T>
        implements jn.d_2 {

  public ContextWrapper componentContext;
  public boolean contextInitialized;

  public volatile g_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach and before any wrapper exists there is no context to wrap, so null is
    // returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapped context so views inflated by the dialog see the same
    // component context.
    return inflater.cloneInContext(
        g_2.c(inflater, this));
  }

  @Override
  @f.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  @f.i_2
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a second attach brings a different activity than the one the existing wrapper
    // was built on.
    jn.f_2.d(
        componentContext == null
            || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  private void initContextWrapper() {
    // The wrapper is built once; later attaches reuse it.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextInitialized = wm.a_2.a(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object e() {
    return k().e();
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final g_2 k() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the lock keeps two threads from each creating one.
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
    // The flag is set before injecting, so a second attach never injects twice.
    if (!injected) {
      injected = true;
      ((ModelPrintConfirmDialogInjector) e()).injectModelPrintConfirmDialog(((ModelPrintConfirmDialog) jn.i_2.a(this)));
    }
  }
}
