/*
 * Injects Hilt dependencies into ChoosePhotoTransparentAct and supplies its view models through
 * Hilt's factory. The constructor registers a context-available listener, so injection runs once
 * the AndroidX activity reports its context. inject() lazily builds one ActivityComponentManager
 * and hands the activity to the generated ChoosePhotoTransparentActInjector. onCreate later takes
 * the SavedStateHandleHolder from that same manager, and onDestroy clears it.
 */
package com.ixrirel.model.libbase3d.photo;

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

public abstract class Hilt_ChoosePhotoTransparentAct<T extends ViewDataBinding> extends BaseActWithCutOut<T> implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager(). It is volatile so that the double-checked lock
     * publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector is called, so members are injected at most once even if inject() is
     * called again.
     */
    public boolean injected = false;
    private void setupInjection() {
        // Defers injection until the activity has a context, because the component cannot be built
        // from a bare constructed instance.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    /** Returns the component manager used to inject dependencies into this activity. */
    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from each creating a manager.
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
     * Creates the component manager used to inject dependencies into the activity. Override this method to
     * provide a custom implementation.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public void inject() {
        if (!injected) {
            // The flag is set first, so a re-entrant call made during injection returns without
            // injecting a second time.
            injected = true;
            ((ChoosePhotoTransparentActInjector) generatedComponent())
                    .inject(UnsafeCasts.<ChoosePhotoTransparentAct>unsafeCast(this));
        }
    }
    public Hilt_ChoosePhotoTransparentAct() {
        super();
        // Registering here guarantees the listener is in place before the activity's own onCreate
        // dispatches context availability.
        setupInjection();
    }
    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the default view-model creation extras are available to
        // the holder.
        injectSavedStateHolder();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt view models are created from the component and
        // other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    public SavedStateHandleHolder savedStateHandleHolder;
    private void injectSavedStateHolder() {
        // When the application is not a Hilt component manager, this is skipped and
        // savedStateHandleHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives this activity's creation extras, so a holder that is
            // still valid keeps its existing state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when injectSavedStateHolder skipped setup, so this check avoids
        // calling clear() on nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
