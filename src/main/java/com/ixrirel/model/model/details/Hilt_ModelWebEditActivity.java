/*
 * Base activity for ModelWebEditActivity that registers a context-available listener in its
 * constructor to run inject(). inject() casts generatedComponent() to ModelWebEditActivityInjector
 * and calls inject() on it once. onCreate then fetches a SavedStateHandleHolder from the same
 * lazily created ActivityComponentManager and seeds it with default creation extras if it is
 * invalid. onDestroy clears the holder.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebEditActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Monitor used only for creating componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Stays null unless the Application holds a component manager when onCreate runs.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() against running twice.
   */
  public boolean injected = false;

  public Hilt_ModelWebEditActivity() {
    super();
    // inject() is attached to the context-available event rather than called directly, so it runs
    // once a context exists.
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
    // Requires the Application to hold a component manager; otherwise no holder is fetched.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder lacks them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The first read is unlocked for speed; the locked re-check makes creation happen once across
    // threads.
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
    // Needs super.onCreate to run first; subclasses must call through, as @CallSuper requires.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards the case where injectSavedStateHandle skipped assignment.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered view models are built from the component, and other classes are built by the
    // base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The downcast succeeds only when the runtime object is a ModelWebEditActivity.
    if (!injected) {
      injected = true;
      ((ModelWebEditActivityInjector) generatedComponent()).inject((ModelWebEditActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
