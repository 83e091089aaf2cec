/*
 * Hilt base activity that injects its ShareDialogAct subclass. Construction registers a listener
 * that calls injectIfNeeded once a context exists. Injection goes through generatedComponent and a
 * lazily built ActivityComponentManager, whose result is cast to the generated injector. In
 * onCreate the saved-state holder is taken from that manager, and in onDestroy it is cleared.
 * Requests for the default view-model factory get Hilt's activity factory.
 */
package com.pelmebex.base.ui.share;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseTransparentActivity;

public abstract class Hilt_ShareDialogAct extends BaseTransparentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, to support the double-checked creation in componentManager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Set true before calling the injector, so any later callback skips injection.
     */
    public boolean injected = false;

    public Hilt_ShareDialogAct() {
        // Registered at construction, so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    // Injects dependencies only once, on the first available context.
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ShareDialogAct_GeneratedInjector) generatedComponent()).injectShareDialogAct((ShareDialogAct) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShareDialogAct.this.injectIfNeeded();
            }
        });
    }

    private void initSavedStateHandle() {
        // The step is skipped when the application is not a Hilt component manager, which leaves
        // savedStateHandleHolder null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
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
        // The superclass factory is passed in as Hilt's default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate has finished.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // The null check covers activities whose holder was never fetched.
        if (holder != null) {
            holder.clear();
        }
    }
}
