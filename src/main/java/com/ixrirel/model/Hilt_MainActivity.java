/*
 * Base activity that injects MainActivity's dependencies once a context is available and manages
 * the saved-state holder across the lifecycle. The constructor registers a listener whose callback
 * calls inject(). inject() gets the activity component through componentManager() and injects the
 * MainActivity fields once, guarded by injected. componentManager() builds its manager lazily with
 * double-checked locking on componentLock. In onCreate the SavedStateHandleHolder is taken from
 * that manager, and onDestroy clears it.
 */
package com.ixrirel.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseActWithCutOut<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager to other
   * threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injection call and never reset, so repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Registered in the constructor so the listener is in place before any context-available
    // dispatch reaches this activity.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a nested or repeated inject() returns
      // without injecting again.
      injected = true;
      ((MainActivityComponent) generatedComponent()).injectMainActivity(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models not provided through the component still come
    // from the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandle() {
      // The holder is only set up when the application implements dagger.hilt.internal.GeneratedComponentManager; otherwise it stays null,
      // hence the null check in onDestroy.
      if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

          // An invalid holder receives the default creation extras; a valid one keeps the extras
          // it already has.
          if (savedStateHandleHolder.isInvalid()) {
              savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
      }
  }
  public SavedStateHandleHolder savedStateHandleHolder;
    @androidx.annotation.CallSuper
    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is fetched only once the superclass has finished
    // its own creation steps.
    initSavedStateHandle();
  }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) { savedStateHandleHolder.clear(); }
    }
}
