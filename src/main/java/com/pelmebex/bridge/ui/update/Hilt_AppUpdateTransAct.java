package com.pelmebex.bridge.ui.update;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import com.pelmebex.base.base.BaseTransparentActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import jn.i_2;

/**
 * Base for the update activity that lazily builds its component holder and injects the activity
 * once a context is available.
 */
public abstract class Hilt_AppUpdateTransAct extends BaseTransparentActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AppUpdateTransAct() {
    _initHiltInternal();
  }

  /**
   * Injection runs when the context becomes available, so fields are set before subclass onCreate
   * code reads them.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The holder is only fetched for a jn.c_2 application, and extras are only set when b() returns
   * true.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }
  }

  public l_2 savedStateHandleHolder;

  @Override
  public final bn.a_2 k() {
    // Double-checked locking on a volatile field, so at most one component manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public void injectActivity() {
    // The flag keeps repeated context callbacks from injecting a second time.
    if (!injected) {
      injected = true;
      ((AppUpdateTransActComponent) e()).injectAppUpdateTransAct((AppUpdateTransAct) i_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createInternal(this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory()
);
  }

  @f.i_2
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the view model creation extras are ready.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when setup was skipped, so release only runs when it was set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
