/*
 * Base activity for ModelWebPrintDetailsActivity. The constructor registers a listener so that
 * inject() runs when the context becomes available. inject() casts generatedComponent() to
 * ModelWebPrintDetailsActivityInjector and injects a single time. After super.onCreate, the
 * activity takes a SavedStateHandleHolder from the shared component manager and provides default
 * creation extras if the holder is invalid. onDestroy clears that holder when present.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebPrintDetailsActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Monitor that serializes the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Set in onCreate only when the Application holds a component manager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures inject() does its work once.
   */
  public boolean injected = false;

  public Hilt_ModelWebPrintDetailsActivity() {
    super();
    // Injection is deferred to the context-available event.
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
    // No holder is fetched if the Application lacks a component manager.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default extras are applied only when the holder is invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The outer check avoids the lock after creation, and the inner check under the lock
    // guarantees a single manager.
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
    // Requires subclasses to call through, as @CallSuper demands.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null-checked because holder setup may have been skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models registered with Hilt use the component, and the rest use the base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast needs the runtime object to be a ModelWebPrintDetailsActivity.
    if (!injected) {
      injected = true;
      ((ModelWebPrintDetailsActivityInjector) generatedComponent()).inject((ModelWebPrintDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
