/*
 * Gives AppUpdateTransAct Hilt injection and Hilt-aware ViewModel creation. The constructor
 * registers a context-available listener that fires within the base onCreate and injects fields
 * exactly once. The component comes from an ActivityComponentManager that is built once under a
 * lock. After super.onCreate the activity obtains a SavedStateHandleHolder, which onDestroy
 * clears. The default ViewModel factory wraps the superclass factory in HiltViewModelFactory.
 */
package com.pelmebex.bridge.ui.update;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.pelmebex.base.base.BaseTransparentActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppUpdateTransAct extends BaseTransparentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() never exposes a partly built
   * manager to another thread.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a repeated listener call does not inject the fields a second time.
   */
  public boolean injected = false;

  public Hilt_AppUpdateTransAct() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires before super.onCreate returns, so subclass code in onCreate sees injected
    // fields.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The holder is only fetched for a dagger.hilt.internal.GeneratedComponentManager application, and extras are only set when b() returns
   * true.
   */
  private void initSavedStateHandle() {
    // The holder is fetched only for an Application that holds a component; otherwise it stays
    // null, and onDestroy skips clearing it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras are supplied only when the holder reports invalid, and an existing
      // holder state is otherwise kept.
      if (savedStateHandleHolder.isInvalid()) {
        {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The check outside the lock avoids synchronizing on every call, and the check inside the lock
    // ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((AppUpdateTransActComponent) generatedComponent()).inject((AppUpdateTransAct) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels that Hilt knows about are built from its bindings; all others go to the
    // superclass factory passed here as the delegate.
    return HiltViewModelFactory.createInternal(this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory()
);
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder may be null if the Application check failed, so clearing is skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
