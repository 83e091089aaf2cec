/*
 * Base class that injects DeviceResetDialogAct through Hilt, on top of BaseTransparentActivity.
 * The constructor adds a listener that calls inject once a context is available. inject pulls the
 * component from a lazily created ActivityComponentManager and passes the activity to
 * DeviceResetDialogActComponent at most once. onCreate sets up the SavedStateHandleHolder, which
 * onDestroy clears, and the view model factory is wrapped by Hilt's activity factory.
 */
package com.ixrirel.model.device.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseTransparentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceResetDialogAct extends BaseTransparentActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock guarding the single creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * volatile so a manager assigned under the lock is visible to unlocked readers.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public Hilt_DeviceResetDialogAct() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Set up in the constructor so the listener is present before the context arrives, and
        // subclasses never call inject.
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceResetDialogAct.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Holder setup happens only when the application has a generated component; otherwise
        // savedStateHandleHolder remains null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it is given the activity's default view model creation
            // extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The second check inside the lock stops two threads that both saw null from
                    // creating separate managers.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Flag raised before the component call, so later calls to inject are no-ops.
            this.injected = true;
            ((DeviceResetDialogActComponent)this.generatedComponent()).inject((DeviceResetDialogAct) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the base class has done its own creation.
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // Null when the application lacked a generated component during onCreate.
            this.savedStateHandleHolder.clear();
        }

    }
}
