/*
 * Hilt base for the login activity, which is injected once through LoginActivityComponent. The
 * constructor registers a context-available listener, and that listener triggers the injection.
 * The ActivityComponentManager is built lazily under double-checked locking and backs
 * generatedComponent, the saved-state holder and the injection. After super.onCreate, a Hilt
 * application supplies the saved-state holder, and onDestroy clears it.
 */
package com.ixrirel.model.renteza;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;

import com.pelmebex.compose.BaseComposeAct;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that injects {@link LoginActivity} through its generated Hilt component.
 */
public abstract class Hilt_LoginActivity extends BaseComposeAct implements GeneratedComponentManagerHolder {
  /**
   * Non-null only when the application is a Hilt component manager, and cleared in onDestroy.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile for the unlocked read in componentManager().
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set once the activity has been injected.
  public boolean injected = false;

  public Hilt_LoginActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // A repeated context event finds the injected flag set and does nothing.
        injectIfNeeded();
      }
    });
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  private void initSavedStateHandle() {
    // Skipped for a non-Hilt application, which leaves savedStateHandleHolder null so onDestroy
    // has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default view model creation extras; a
      // valid one keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check without the lock, second inside it, so at most one manager is ever assigned.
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
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second listener call is a no-op.
      injected = true;
      ((LoginActivityComponent) generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
