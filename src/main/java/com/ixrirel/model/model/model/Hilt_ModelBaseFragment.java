package com.ixrirel.model.model.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bn.g_2;

import com.pelmebex.base.base.BaseFragWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f.i_2;

import jn.d_2;
import jn.f_2;

public abstract class Hilt_ModelBaseFragment<T extends ViewDataBinding> extends BaseFragWithCutOut<T> implements d_2 {
  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Builds the wrapper once; later calls keep the first wrapper even if the attached context
   * changes.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      contextInitialized = wm.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless an earlier attach recorded a context, so callers must
    // handle null.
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
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters handed out by this fragment use a context from the component manager in place of
    // the raw one.
    return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
  }

  @Override
  public final g_2 k() {
    // Double-checked locking: the volatile field plus the lock ensure only one manager is built
    // across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  /**
   * The flag is set before injecting, so both onAttach overloads firing leads to a single
   * injection.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((ModelBaseFragmentComponent) e()).injectModelBaseFragment(jn.i_2.<ModelBaseFragment>a(this));
    }
  }

  @f.k0_2
  @i_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParentContext = contextWrapper;
    // A second attach must hand over the same activity the wrapper was built from; any other
    // activity fails this check.
    f_2.d(wrappedParentContext == null || g_2.d(wrappedParentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
