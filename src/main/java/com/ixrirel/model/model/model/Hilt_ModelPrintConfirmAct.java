/*
 * Hilt entry layer for an activity: the constructor registers a context-available listener that
 * runs inject, which injects the activity through a lazily built ActivityComponentManager cast to
 * ModelPrintConfirmActComponent. onCreate first calls super.onCreate and then obtains the
 * SavedStateHandleHolder, filling it with default creation extras when it is invalid. onDestroy
 * clears the holder if it was set, and getDefaultViewModelProviderFactory wraps the default
 * factory with Hilt's activity factory.
 */
package com.ixrirel.model.model.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelmebex.base.base.BaseTransparent2Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModelPrintConfirmAct extends BaseTransparent2Activity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ModelPrintConfirmAct() {
    super();

    // The listener is attached during construction, so it is already registered when the
    // activity's context becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    // Register to receive an injection when the context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is fetched only when the application implements dagger.hilt.internal.GeneratedComponentManager; else it stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default ViewModel creation extras, and a valid holder
      // keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops a duplicate manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag flips before the inject call, so a repeated or re-entrant call does not inject
      // twice.
      injected = true;
      ((ModelPrintConfirmActComponent) generatedComponent()).injectModelPrintConfirmAct(UnsafeCasts.<ModelPrintConfirmAct>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, so the holder is fetched only once the superclass has completed
    // its creation work.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped the fetch because the application check failed, and
    // then nothing is cleared.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
