package com.ixrirel.model.personal.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseActWithCutOut;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the activity. Members are injected once through the component reached from componentManager(). The
 * holder set up in onCreate is released in onDestroy.
 */
public abstract class Hilt_PersonalSettingAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built object, which the
     * unlocked first check in componentManager() relies on.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    // Used to protect the component by the "Double-Check Locking" pattern
    public final Object componentManagerLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Stops a second context callback from injecting twice. It is not synchronized, so inject() is
     * expected to run on one thread.
     */
    public boolean injected = false;

    public Hilt_PersonalSettingAct() {
        // Registered in the constructor so injection runs before any subclass onCreate code reads
        // injected fields.
        registerInjector();
    }

    private void registerInjector() {
        // Injects the members once a context is available
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Set up only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise the holder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            final dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void inject() {
        if (!injected) {
            // Set before the call, so a failed injection is not retried.
            injected = true;
            ((PersonalSettingSubcomponent) generatedComponent()).inject((PersonalSettingAct) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context callback has already injected.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Null when initSavedStateHandle skipped the setup.
            savedStateHandleHolder.clear();
        }
    }

}
