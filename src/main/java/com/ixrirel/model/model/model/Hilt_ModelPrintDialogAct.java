/*
 * Hilt base activity that injects its ModelPrintDialogAct subclass and manages Hilt's saved-state
 * support. The constructor registers a context-available listener that calls injectIfNeeded. That
 * method reaches the generated component through componentManager, which creates its manager on
 * first use, and casts it to the generated injector. After super.onCreate, a saved-state holder is
 * fetched from the manager, and onDestroy clears it. The default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package com.ixrirel.model.model.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseTransparent2Activity;

public abstract class Hilt_ModelPrintDialogAct extends BaseTransparent2Activity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a repeated context callback returns without injecting
     * twice.
     */
    public boolean injected = false;

    public Hilt_ModelPrintDialogAct() {
        // Injection is tied to the context-available callback, so no subclass has to call it.
        registerContextListener();
    }

    // Injects dependencies only once, on the first available context.
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ModelPrintDialogAct_GeneratedInjector) generatedComponent()).injectModelPrintDialogAct((ModelPrintDialogAct) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ModelPrintDialogAct.this.injectIfNeeded();
            }
        });
    }

    private void initSavedStateHandle() {
        // The holder is fetched only when the application is a Hilt component manager. Otherwise
        // it stays null, which onDestroy checks for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the activity is already created when the holder is
        // fetched.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local and null-checked, because the holder is never set when the application
        // is not a Hilt component manager.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
