/*
 * Base activity that wires ModelDownloadAct into Hilt. The constructor registers a
 * context-available listener that injects once through the component from a lazily built
 * ActivityComponentManager. View model creation goes through Hilt's activity factory. After
 * onCreate it fetches the saved-state holder from that manager, and it clears the holder in
 * onDestroy.
 */
package com.ixrirel.model.model.download;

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

public abstract class Hilt_ModelDownloadAct extends BaseTransparent2Activity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the synchronized block is seen fully built by
   * threads that read it without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the component call in inject, so a repeat context event or a second call does not
   * inject twice.
   */
  public boolean injected = false;

  public Hilt_ModelDownloadAct() {
      // Registering in the constructor puts the listener in place before any context is delivered,
      // so injection cannot miss the event.
      registerInjectListener();
  }

  // Injects as soon as a context becomes available.
  private void registerInjectListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
              inject();
          }
      });
  }

  @Override
  public final ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
      // second check inside the lock stops two threads from each creating one.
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
      injected = true;
      ((ModelDownloadActComponent) generatedComponent()).injectModelDownloadAct((ModelDownloadAct) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory, which uses it as the delegate for
    // view models outside Hilt's map.
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Only when the application hosts a Hilt component is a holder fetched; otherwise
    // savedStateHandleHolder stays null, which onDestroy checks before clearing.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
