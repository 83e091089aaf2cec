/*
 * Sets up Hilt injection for JsBridgeWebAct before the activity runs its own creation code. The
 * constructor registers a context-available listener. When that listener fires, inject() builds
 * the activity component through componentManager() on first use and passes the cast activity to
 * JsBridgeWebActComponent.inject. onCreate then takes the saved-state handle holder from the same
 * manager, and onDestroy clears it. All three steps share componentManager and run in that order.
 */
package com.pelmebex.h5.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the injected activity: builds its component lazily, injects it once before creation,
 * and links saved-state handles to the activity's lifetime.
 */
public abstract class Hilt_JsBridgeWebAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call. It is volatile so that a manager published by
   * one thread is seen fully built by other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Nothing in this class clears this flag, so fields are not injected again when a later context
   * arrives.
   */
  public boolean injected = false;

  /**
   * Set in onCreate from the component manager and released in onDestroy.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_JsBridgeWebAct() {
    // Registering in the constructor puts the listener in place before the framework makes the
    // context available, which is what lets injection run ahead of onCreate.
    registerInjectListener();
  }

  /**
   * Injection runs from the context-available callback, so fields are set before subclass onCreate
   * code reads them.
   */
  private void registerInjectListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_JsBridgeWebAct.this.inject();
          }
        }
    );
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // Reads through componentManager(), so it reuses the manager that inject() already built.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // Extras are set only when the holder reports it needs them, so a recreated activity keeps
      // its existing ones.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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

  /**
   * Called at most once, under the lock in componentManager(). A subclass that overrides it
   * supplies the manager used for both injection and saved-state handles.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    // The flag makes repeated calls a no-op, so fields are injected only once per instance.
    if (!injected) {
      injected = true;
      ((JsBridgeWebActComponent) generatedComponent()).inject((JsBridgeWebAct) UnsafeCasts.unsafeCast(this));
    }
  }

  // Generated Component
  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which creates the component on the first request. inject() casts
    // this result to JsBridgeWebActComponent.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so Hilt can create view models requested from
    // this activity.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, by which point inject() has already run from the
    // context-available callback.
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a dagger.hilt.internal.GeneratedComponentManager, so release is skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
