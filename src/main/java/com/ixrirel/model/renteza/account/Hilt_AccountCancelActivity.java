/*
 * Base for AccountCancelActivity that wires Hilt into it. The constructor registers a listener
 * that injects members once a context is available, and onCreate then attaches the saved-state
 * handle holder. The activity component manager is created lazily and shared by
 * generatedComponent, inject and the saved-state path. ViewModels come from a Hilt factory layered
 * over the inherited one, and onDestroy clears the holder.
 */
package com.ixrirel.model.renteza.account;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.compose.BaseComposeAct;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 账户注销 Activity Hilt 注入基类
 */
public abstract class Hilt_AccountCancelActivity extends BaseComposeAct implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so that the double-checked locking in componentManager hands other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so that the injector runs at most once per instance.
   */
  public boolean injected = false;

  // Register a callback to inject the Activity once the context is available.
  public Hilt_AccountCancelActivity() {
    registerInjectListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The field is checked first without the lock and again inside it, so only one manager is ever
    // created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and not final, so a subclass can supply another manager. The locked null check calls it
   * at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // The holder is taken only when the application is a Hilt component manager; otherwise it
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives this activity's default creation extras before it is used.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSavedStateHandle();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so Hilt can build the ViewModels it knows and the rest still go
    // to the original factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector is called, so a reentrant call returns at once.
      injected = true;
      ((AccountCancelActivityInjector) generatedComponent()).inject((AccountCancelActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
