package com.ixrirel.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jn.i_2;

/**
 * Base activity that injects members once, when a context first becomes available, and manages the
 * saved-state holder.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseActWithCutOut<T>
    implements jn.d_2 {
  /**
   * Volatile so the double-checked locking in k() publishes a fully built manager to other
   * threads.
   */
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    // Registered in the constructor so injection runs before any subclass code that uses the
    // injected fields.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new c.c_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  @Override
  public final bn.a_2 k() {
    // First check skips the lock once created; the second check inside the lock stops two threads
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public bn.a_2 createComponentManager() {
    return new bn.a_2(this);
  }

  public void inject() {
    // Guard keeps injection to a single run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((MainActivityComponent) e()).injectMainActivity(((MainActivity) i_2.a(this)));
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandle() {
      // The holder is only set up when the application implements jn.c_2; otherwise it stays null,
      // hence the null check in onDestroy.
      if (getApplication() instanceof jn.c_2) {
          savedStateHandleHolder = k().getSavedStateHandleHolder();

          if (savedStateHandleHolder.b()) {
              savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
      }
  }
  public l_2 savedStateHandleHolder;
    @f.i_2
    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the default creation extras are available.
    initSavedStateHandle();
  }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandle skipped setup.
        if (savedStateHandleHolder != null) { savedStateHandleHolder.a(); }
    }
}
