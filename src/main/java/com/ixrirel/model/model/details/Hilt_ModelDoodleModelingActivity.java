/*
 * Base activity that injects ModelDoodleModelingActivity from a Hilt activity component and
 * manages its saved-state holder. The constructor registers a context-available listener that
 * calls inject(). inject() casts generatedComponent() to ModelDoodleModelingComponent and injects
 * the subclass exactly once. onCreate asks the same lazily built component manager for a
 * SavedStateHandleHolder, and onDestroy clears that holder. componentManager, guarded by
 * componentLock, is the single shared state that inject(), generatedComponent() and
 * injectSavedStateHandle() all read through.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelDoodleModelingActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager to other
   * threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock for the one-time creation of componentManager; being final, every thread synchronizes on
   * the same object.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped before the component call in inject(), so a second context-available callback does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_ModelDoodleModelingActivity() {
    super();
    // Registering here, in the constructor, means inject() runs when the activity's context first
    // becomes available.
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
    // When the Application holds no component manager, this is skipped, savedStateHandleHolder
    // stays null, and onDestroy has nothing to clear.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it is given this activity's default
      // view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The lock-free read skips synchronizing once the manager exists; the re-check inside the lock
    // stops two racing threads from each creating one.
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
    // This step only happens when subclasses call through, which @CallSuper requires; otherwise
    // the holder is never set up.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models registered with Hilt are built from the component;
    // other classes fall back to the base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast to ModelDoodleModelingActivity holds only when this object is that subclass; any
    // other concrete type throws ClassCastException.
    if (!injected) {
      injected = true;
      ((ModelDoodleModelingComponent) generatedComponent()).injectModelDoodleModelingActivity((ModelDoodleModelingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
