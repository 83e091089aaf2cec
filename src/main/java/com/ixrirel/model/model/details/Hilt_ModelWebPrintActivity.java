/*
 * Base activity for ModelWebPrintActivity that injects it through a Hilt activity component. The
 * constructor registers a context-available listener that calls inject(). inject() casts
 * generatedComponent() to ModelWebPrintActivityComponent and calls injectModelWebPrintActivity
 * once. onCreate obtains a SavedStateHandleHolder from the lazily created component manager and
 * seeds it with default extras if it is invalid. onDestroy clears the holder.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebPrintActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock used only to create componentManager once.
   */
  public final Object componentLock = new Object();

  /**
   * Remains null when the Application holds no component manager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Prevents repeat injection.
   */
  public boolean injected = false;

  public Hilt_ModelWebPrintActivity() {
    super();
    // inject() waits for the context-available event instead of running in the constructor.
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // Holder setup depends on the Application holding a component manager.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on a holder that does not have them yet.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: a lock-free read once the manager is built, and a locked re-check so
    // only one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped entirely if a subclass fails to call through, which @CallSuper forbids.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards against the skipped-setup case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component, and others come from the base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast succeeds only for a ModelWebPrintActivity instance.
    if (!injected) {
      injected = true;
      ((ModelWebPrintActivityComponent) generatedComponent()).injectModelWebPrintActivity((ModelWebPrintActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
