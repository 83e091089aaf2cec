/*
 * Base activity for ModelWebPreviewActivity. Its constructor adds a context-available listener
 * that calls inject(). inject() casts generatedComponent() to ModelWebPreviewActivityInjector and
 * injects once. onCreate pulls a SavedStateHandleHolder from the shared, lazily built component
 * manager, filling in default creation extras when it is invalid, and onDestroy clears the holder.
 * All component access goes through componentManager(), which builds the manager at most once
 * under componentLock.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebPreviewActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Monitor for the lazy component manager.
   */
  public final Object componentLock = new Object();

  /**
   * Assigned in onCreate only when the Application holds a component manager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() idempotent.
   */
  public boolean injected = false;

  public Hilt_ModelWebPreviewActivity() {
    super();
    // Ties inject() to the moment the context becomes available.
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
    // Without an Application component manager, the holder is never fetched.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras are supplied only when the holder lacks them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The unlocked first check avoids synchronizing after creation, and the locked second check
    // prevents duplicate managers.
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
    // Depends on subclasses calling through, as @CallSuper requires.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skipped when onCreate never assigned a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The component-backed factory is used for Hilt view models, and the base factory for the
    // rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The downcast only works when this is a ModelWebPreviewActivity.
    if (!injected) {
      injected = true;
      ((ModelWebPreviewActivityInjector) generatedComponent()).inject((ModelWebPreviewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
