/*
 * Activity layer that wires ModelLoadAct into Hilt's activity component. A listener registered in
 * the constructor injects the subclass once its context becomes available. It uses a lazily built
 * ActivityComponentManager and casts the component to ModelLoadActInjector. onCreate then takes a
 * SavedStateHandleHolder from that manager and seeds it with default extras, and onDestroy clears
 * it. View model requests go through Hilt's activity factory.
 */
package com.ixrirel.model.model.modeling.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;

import com.pelmebex.base.base.BaseTransparent2Activity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ModelLoadAct extends BaseTransparent2Activity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked creation in componentManager(). Readers outside the lock see
   * either null or a complete manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * One-shot flag for inject(). It is flipped before injecting, so later callbacks do nothing.
   */
  public boolean injected = false;

  public Hilt_ModelLoadAct() {
    super();
    // The listener must exist before the context-available callback, so it is added during
    // construction.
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
        // Re-checked under the lock so two racing threads cannot create two managers.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The component is cast to ModelLoadActInjector. UnsafeCasts hands over this as the
      // ModelLoadAct subclass without a checked cast.
      injected = true;
      ((ModelLoadActInjector) generatedComponent()).injectModelLoadAct(UnsafeCasts.<ModelLoadAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt view models through the activity component and leaves others to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Without a component-manager application there is no Hilt graph, so the holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are written only into a holder that reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, where the injection listener has already fired.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards the case where initSavedStateHandle never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
