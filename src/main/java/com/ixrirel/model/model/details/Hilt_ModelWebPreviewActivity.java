package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import f.i_2;

/**
 * Base for the preview activity: injects once when a context is available and clears its
 * saved-state holder on destroy.
 */
public abstract class Hilt_ModelWebPreviewActivity extends ModelWebCommonActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 savedStateHandleHolder;

  /**
   * Flag set before the injector call so re-entry or a second callback never injects again.
   */
  public boolean injected = false;

  public Hilt_ModelWebPreviewActivity() {
    super();
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    // Installed in the constructor so it is already registered when the context-available callback
    // fires.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // Only this application type provides the holder; for any other type it remains null.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // Double-checked creation; volatile ensures another thread never sees a half-built manager.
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
    // Skips clearing when onCreate never set the holder.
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
      ((ModelWebPreviewActivityInjector) e()).inject((ModelWebPreviewActivity) jn.i_2.a(this));
    }
  }
}
