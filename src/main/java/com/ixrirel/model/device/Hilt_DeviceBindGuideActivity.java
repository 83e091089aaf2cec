/*
 * Base class that injects DeviceBindGuideActivity through Hilt. The constructor registers a
 * context-available listener that calls inject. inject fetches the component from a lazily built
 * ActivityComponentManager and passes the activity, at most once, to the DeviceBindGuideInjector
 * entry point. After super.onCreate the SavedStateHandleHolder is set up, and onDestroy clears it.
 * The default view model factory is wrapped with Hilt's activity factory.
 */
package com.ixrirel.model.device;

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

import app.device2.DeviceBindGuideInjector;

public abstract class Hilt_DeviceBindGuideActivity extends BaseComposeAct implements GeneratedComponentManagerHolder {
    /**
     * Lock for creating componentManager; being final, every thread synchronizes on the same
     * object.
     */
    public final Object componentManagerLock;
    /**
     * volatile so that a manager built under the lock is seen by threads reading it without the
     * lock.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public Hilt_DeviceBindGuideActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener exists before the context becomes
        // available, and subclasses never call inject themselves.
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceBindGuideActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Only when the application exposes a generated component; otherwise the holder stays
        // null, and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two managers.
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
            // The flag is set before the component call, so a repeated listener call or a direct
            // call does nothing.
            this.injected = true;
            ((DeviceBindGuideInjector)this.generatedComponent()).inject((DeviceBindGuideActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up only once the base class has finished
        // its own creation.
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application check in initSavedStateHandle failed.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
