/*
 * Base class that injects DeviceBlindBoxActivity through Hilt. A context-available listener
 * registered in the constructor calls inject. inject gets the component from an
 * ActivityComponentManager built once on first use and passes the activity to
 * DeviceBlindBoxActivityComponent at most once. onCreate prepares the SavedStateHandleHolder that
 * onDestroy clears, and Hilt's factory wraps the default view model factory.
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

public abstract class Hilt_DeviceBlindBoxActivity extends BaseComposeAct implements GeneratedComponentManagerHolder {
    /**
     * Object the lazy creation of componentManager synchronizes on.
     */
    public final Object componentManagerLock;
    /**
     * volatile so the double-checked read outside the lock sees a complete manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public Hilt_DeviceBlindBoxActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered before the context becomes available, so injection happens without subclasses
        // calling inject.
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceBlindBoxActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Only an application exposing a generated component gets a holder; otherwise the field
        // stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view model creation extras of this activity.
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
                    // Checked again under the lock so concurrent first calls produce one manager.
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
            // Set ahead of the component call, so the listener or a manual call cannot inject
            // twice.
            this.injected = true;
            ((DeviceBlindBoxActivityComponent)this.generatedComponent()).inject((DeviceBlindBoxActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the base class completes its creation first.
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // Guards the case where initSavedStateHandle left the holder null.
            this.savedStateHandleHolder.clear();
        }

    }
}
