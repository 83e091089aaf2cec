/*
 * Connects the ModelToolKitAct screen to Hilt's activity component. The constructor registers a
 * context-available listener, so inject() runs when the androidx activity reports its context
 * during onCreate. inject() gets the component from an ActivityComponentManager that is built on
 * first use and casts it to ModelToolKitActInjector. After super.onCreate, the same manager
 * supplies a SavedStateHandleHolder, which is given default creation extras and cleared in
 * onDestroy. View models from the default factory go through Hilt's activity factory.
 */
package com.ixrirel.model.model.modeling;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;

import com.pelmebex.base.base.BaseActWithCutOut;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injector.ModelToolKitActInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ModelToolKitAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published under componentLock by one thread is seen fully built by
   * threads that read it outside the lock. It stays null until componentManager() first runs.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so repeated or reentrant inject() calls return without injecting
   * again.
   */
  public boolean injected = false;

  public Hilt_ModelToolKitAct() {
    super();
    // Registered in the constructor so the listener is in place before the first context callback
    // can fire.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Created lazily with double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, under componentLock, from componentManager().
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ModelToolKitActInjector) generatedComponent()).injectModelToolKitAct(UnsafeCasts.<ModelToolKitAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the activity component, and other classes fall back to the
    // factory passed in from the superclass.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Only an application that is a component manager can supply the holder. Otherwise the field
    // stays null and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that already has
      // extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injection listener fires inside this call, so the component manager is already in use
    // before the holder lookup below.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped the lookup because the application is not a component
    // manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
