/*
 * Base activity that connects GuidanceListActivity to Hilt. Once a context is available, it asks
 * the activity component to inject the subclass. It also routes default view model creation
 * through Hilt's activity factory. The component manager is created lazily under double-checked
 * locking, and injection, generatedComponent and saved-state setup all share it. onCreate fetches
 * the saved-state holder and fills in its extras when the holder is invalid, and onDestroy clears
 * it.
 */
package com.ixrirel.model.model.guidance;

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

public abstract class Hilt_GuidanceListActivity<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager sees a fully constructed manager from
     * any thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection; it is read and written without taking componentLock.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_GuidanceListActivity() {
        // Registered in the constructor so that injection runs as soon as the activity's context
        // becomes available, before subclass code that uses the injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateExtras() {
        // If the application is not a component holder, savedStateHandleHolder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are filled in only when the holder reports itself invalid; otherwise its
            // existing extras are left as they are.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Set before the injector call, so a re-entrant call, or a second call after injection
            // throws, does not inject again.
            injected = true;
            ((GuidanceListActivity_GeneratedInjector) generatedComponent()).injectGuidanceListActivity((GuidanceListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt view models come from the component and other
        // view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; by this point injection has already happened through the
        // context listener.
        initSavedStateExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application was not a component holder or onCreate never reached
        // initSavedStateExtras.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
