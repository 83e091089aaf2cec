package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import f.i_2;

/**
 * Base for the edit activity: it injects once when a context is available and keeps a saved-state
 * holder that is cleared on destroy.
 */
public abstract class Hilt_ModelWebEditActivity extends ModelWebCommonActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 savedStateHandleHolder;

  /**
   * Set before the injector runs, so repeated context-available callbacks do not inject twice.
   */
  public boolean injected = false;

  public Hilt_ModelWebEditActivity() {
    super();
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    // Added in the constructor so the listener is in place before the context becomes available.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // The holder is taken only for this application type; otherwise it stays null and onDestroy
    // does nothing with it.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // Double-checked locking with the volatile field gives every caller the same single manager.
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
    // The holder may never have been set, so it is cleared only when present.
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
      ((ModelWebEditActivityInjector) e()).inject((ModelWebEditActivity) jn.i_2.a(this));
    }
  }
}
