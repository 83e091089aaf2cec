package com.ixrirel.model.model.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.a_2;
import bn.l_2;

import c.c_2;

import com.pelmebex.base.base.BaseTransparent2Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jn.d_2;
import jn.i_2;

public abstract class Hilt_ModelPrintConfirmAct extends BaseTransparent2Activity implements d_2 {
  public l_2 savedStateHandleHolder;

  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ModelPrintConfirmAct() {
    super();

    registerContextListener();
  }

  /**
   * Injection runs once the context becomes available, ahead of onCreate.
   */
  private void registerContextListener() {
    // Register to receive an injection when the context is available.
    addOnContextAvailableListener(new c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is fetched only when the application implements jn.c_2; else it stays null.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final a_2 k() {
    // Double-checked locking on the volatile field; at most one manager is built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * The flag stops repeated context callbacks from injecting twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ModelPrintConfirmActComponent) e()).injectModelPrintConfirmAct(i_2.<ModelPrintConfirmAct>a(this));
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

  @f.i_2
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application check in initSavedStateHandle failed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
