package com.pelmebex.bridge.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jn.i_2;

import hilt.PointEventActComponent;

/**
 * Base for the injected activity: builds its component lazily, injects it once before creation,
 * and links saved-state handles to the activity's lifetime.
 */
public abstract class Hilt_PointEventAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public l_2 savedStateHandleHolder;

  public Hilt_PointEventAct() {
    registerInjectListener();
  }

  /**
   * Injection runs from the context-available callback, so fields are set before subclass onCreate
   * code reads them.
   */
  private void registerInjectListener() {
    addOnContextAvailableListener(
        new c.c_2() {
          @Override
          public void a(Context context) {
            Hilt_PointEventAct.this.inject();
          }
        }
    );
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();

      // Extras are set only when the holder reports it needs them, so a recreated activity keeps
      // its existing ones.
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // Double-checked locking: the volatile field lets later callers skip the lock, and the second
    // check stops two threads from each building a manager.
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

  public void inject() {
    // The flag makes repeated calls a no-op, so fields are injected only once per instance.
    if (!injected) {
      injected = true;
      ((PointEventActComponent) e()).inject((PointEventAct) i_2.a(this));
    }
  }

  // Generated Component
  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @f.i_2
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a jn.c_2, so release is skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
