/*
 * Base activity for ModelWebGcodeActivity whose constructor hooks inject() to the
 * context-available event. inject() obtains the activity component through componentManager(),
 * casts it to ModelWebGcodeActivityInjector and injects this activity a single time. onCreate
 * obtains a SavedStateHandleHolder from that manager and gives it default creation extras when
 * invalid. onDestroy clears the holder if one was set.
 */
package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;

public abstract class Hilt_ModelWebGcodeActivity extends ModelWebCommonActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Shared monitor for the double-checked creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Null whenever the Application check in injectSavedStateHandle fails.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * True after the first inject(), making later calls no-ops.
   */
  public boolean injected = false;

  public Hilt_ModelWebGcodeActivity() {
    super();
    // Defers injection until the activity's context is available.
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
    // Skips holder setup when the Application does not hold a component manager.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder, one without extras, is given this activity's defaults.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked: no lock once the manager exists, and a re-check under the lock so exactly
    // one is created.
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
    // Runs after super.onCreate; subclasses must call through, as @CallSuper requires.
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when setup was skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt view models through the component and falls back to the base factory otherwise.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast requires the runtime object to be a ModelWebGcodeActivity.
    if (!injected) {
      injected = true;
      ((ModelWebGcodeActivityInjector) generatedComponent()).inject((ModelWebGcodeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
