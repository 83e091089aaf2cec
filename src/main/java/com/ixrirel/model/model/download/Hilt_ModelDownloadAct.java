package com.ixrirel.model.model.download;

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

/**
 * Base class that injects ModelDownloadAct and supplies the Hilt view model factory.
 */
public abstract class Hilt_ModelDownloadAct extends BaseTransparent2Activity implements d_2 {
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection so it runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ModelDownloadAct() {
      // Registered in the constructor so injection happens before onCreate bodies in subclasses
      // use injected fields.
      registerInjectListener();
  }

  // Injects as soon as a context becomes available.
  private void registerInjectListener() {
      addOnContextAvailableListener(new c_2() {
          @Override
          public void a(Context context) {
              inject();
          }
      });
  }

  /**
   * Double-checked lazy creation; the volatile field makes the unlocked read see a fully built
   * manager.
   */
  @Override
  public final a_2 k() {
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

  public void inject() {
    // The flag is set before injecting, so a repeated context callback does nothing.
    if (!injected) {
      injected = true;
      ((ModelDownloadActComponent) e()).injectModelDownloadAct((ModelDownloadAct) i_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built and others fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  public l_2 savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Only set up when the application supports the holder; otherwise the field stays null.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      // Extras are attached only when the holder reports that it needs them.
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @f.i_2
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null check covers applications where the holder was never created.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
