package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import f.i_2;

/**
 * Base for the gcode activity: one injection when the context arrives, and a saved-state holder
 * released in onDestroy.
 */
public abstract class Hilt_ModelWebGcodeActivity extends ModelWebCommonActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 savedStateHandleHolder;

  /**
   * Makes inject() idempotent, so later callbacks leave the injected fields unchanged.
   */
  public boolean injected = false;

  public Hilt_ModelWebGcodeActivity() {
    super();
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    // Registered in the constructor so injection happens before subclass onCreate runs.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // Holder setup needs this application type; without it the holder stays null.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // The first check avoids locking once the manager exists; the second stops a duplicate manager
    // being created under contention.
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

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  @i_2
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when setup was skipped in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ModelWebGcodeActivityInjector) e()).inject((ModelWebGcodeActivity) jn.i_2.a(this));
    }
  }
}
