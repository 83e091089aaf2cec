/*
 * Base class that injects DeviceAddActivity through Hilt. A listener added in the constructor
 * calls inject once the context is available. inject obtains the activity component from a lazily
 * created ActivityComponentManager and passes the activity to DeviceAddActivityComponent at most
 * once. onCreate then prepares the SavedStateHandleHolder, which onDestroy clears, and the view
 * model factory is wrapped by Hilt's activity factory.
 */
package com.ixrirel.model.device.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.compose.BaseComposeAct;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceAddActivity extends BaseComposeAct implements GeneratedComponentManagerHolder {
    /**
     * Monitor for building componentManager, created before the listener is added.
     */
    public final Object componentManagerLock;
    /**
     * volatile so that an unlocked read in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public Hilt_DeviceAddActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so injection is wired before the context is available, without
        // any call from subclasses.
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceAddActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Skipped when the application has no generated component, which leaves
        // savedStateHandleHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder is filled with the activity's default view model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecking under the lock ensures only one manager is created even if two
                // threads pass the first check.
                if (this.componentManager == null) {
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
            // The flag is raised before the component call, so any later call to inject returns
            // without injecting again.
            this.injected = true;
            ((DeviceAddActivityComponent)this.generatedComponent()).inject((DeviceAddActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate wrapped by Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base class finishes its own creation first.
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when initSavedStateHandle found no generated component on the
        // application.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
