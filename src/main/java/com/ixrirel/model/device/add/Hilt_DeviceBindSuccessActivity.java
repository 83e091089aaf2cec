/*
 * Hilt base class for DeviceBindSuccessActivity, generic over the ViewDataBinding type T it passes
 * to BaseActWithCutOut. The constructor adds a context-available listener that calls inject.
 * inject takes the component from a lazily made ActivityComponentManager and calls
 * DeviceBindSuccessActivityComponent.inject at most once. onCreate then sets up the
 * SavedStateHandleHolder, and onDestroy releases it. The default view model factory is wrapped by
 * Hilt.
 */
package com.ixrirel.model.device.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceBindSuccessActivity<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements GeneratedComponentManagerHolder {
    /**
     * Shared lock for the one-time creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * volatile so threads that skip the lock still see a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public Hilt_DeviceBindSuccessActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Runs in the constructor so the listener is registered before the context is available,
        // and subclasses need not call inject.
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceBindSuccessActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Without a generated component on the application, the holder stays null and onDestroy
        // does nothing.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // When invalid, the holder receives the activity's default view model creation extras.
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
                    // The inner check under the lock prevents a second manager when two threads
                    // both found null.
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
            // Marked injected before calling the component, so repeated calls skip injection.
            this.injected = true;
            ((DeviceBindSuccessActivityComponent)this.generatedComponent()).inject((DeviceBindSuccessActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory from the superclass as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so holder setup comes after the base class's creation steps.
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initSavedStateHandle skipped setup.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
