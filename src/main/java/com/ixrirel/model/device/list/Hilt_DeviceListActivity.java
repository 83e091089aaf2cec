/*
 * Base activity that connects DeviceListActivity to Hilt. The constructor registers a context
 * listener; once a context exists, injectActivity passes the activity to the component of a lazily
 * created ActivityComponentManager. onCreate then takes the SavedStateHandleHolder from that
 * manager and, if it is invalid, gives it the default creation extras; onDestroy clears it. View
 * models come from Hilt's activity factory, which wraps the default factory.
 */
package com.ixrirel.model.device.list;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;

import com.pelmebex.base.base.BaseActWithCutOut;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DeviceListActivity<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements GeneratedComponentManagerHolder  {
    /**
     * Volatile so the double-checked locking in componentManager() sees a fully assigned manager
     * without taking the lock on every call.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHolder;

    public boolean injected = false;

    public Hilt_DeviceListActivity() {
    super();
    this.registerContextListener();
  }

    private void registerContextListener() {
        // Registered in the constructor, so injection is tied to the moment a context becomes
        // available rather than to a lifecycle override.
        this.addOnContextAvailableListener(
            new OnContextAvailableListener() {
      @Override
        public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

    private void restoreSavedStateExtras() {
        // This is skipped when the application is not a generated component holder, which leaves
        // savedStateHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default view model creation extras; a valid
            // holder keeps the extras it already has.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

  /**
   * @return The fully initialized {@link ActivityComponentManager}.
   */
    @Override
    public final ActivityComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check, taken under the
    // lock, stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is cached in {@link #componentManager()}.
   *
   * <p>Override this method to provide custom semantics for creating the activity component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before the component call, so a repeated or re-entrant call does
            // nothing.
            injected = true;
            ((DeviceListActivityComponent) generatedComponent())
                    .injectActivity((DeviceListActivity) UnsafeCasts.unsafeCast(this));
        }
  }

    @Override
    public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in as the delegate for Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the component manager is asked for the saved state holder
        // only once the activity has been created.
        restoreSavedStateExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when restoreSavedStateExtras skipped the non-Hilt application case, so there is
        // nothing to clear.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
