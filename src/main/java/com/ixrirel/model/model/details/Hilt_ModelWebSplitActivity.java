/*
 * Base activity for ModelWebSplitActivity whose constructor attaches inject() to the
 * context-available event. inject() casts generatedComponent() to ModelWebSplitActivityInjector
 * and injects the activity once. In onCreate, the activity asks the lazily built component manager
 * for a SavedStateHandleHolder and supplies default creation extras if it is invalid. onDestroy
 * clears the holder.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebSplitActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock held only while creating componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Null unless the Application held a component manager at onCreate.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * True once inject() has run, so later calls do nothing.
   */
  public boolean injected = false;

  public Hilt_ModelWebSplitActivity() {
    super();
    // inject() runs when the context becomes available, not during construction.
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
    // Holder setup is skipped without an Application component manager.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default extras are given only to an invalid holder.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked: lock-free once the manager is set, and re-checked under the lock to avoid
    // creating two.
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
    // May be null when holder setup was skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component, and the base factory covers others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The downcast holds only when this is a ModelWebSplitActivity.
    if (!injected) {
      injected = true;
      ((ModelWebSplitActivityInjector) generatedComponent()).inject((ModelWebSplitActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
