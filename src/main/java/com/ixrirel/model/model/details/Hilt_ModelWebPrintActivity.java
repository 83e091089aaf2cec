package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import f.i_2;

/**
 * Base for the print activity: injects once, on context availability, and manages the saved-state
 * holder across create and destroy.
 */
public abstract class Hilt_ModelWebPrintActivity extends ModelWebCommonActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 savedStateHandleHolder;

  /**
   * Ensures the injector runs once per instance regardless of how often inject() is called.
   */
  public boolean injected = false;

  public Hilt_ModelWebPrintActivity() {
    super();
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    // Registered in the constructor, ahead of the creation callbacks, so injection precedes
    // subclass onCreate.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // The holder exists only for this application type; otherwise onDestroy finds it null and
    // skips it.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // Double-checked locking keeps a single manager per activity without locking on every call.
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
    // Guards the case where the holder was never obtained.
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
      ((ModelWebPrintActivity_GeneratedInjector) e()).injectModelWebPrintActivity((ModelWebPrintActivity) jn.i_2.a(this));
    }
  }
}
