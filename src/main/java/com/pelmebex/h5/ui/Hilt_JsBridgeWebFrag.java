/*
 * Injects JsBridgeWebFrag through Hilt when it attaches, and gives it a context that leads to its
 * fragment component. Both onAttach overloads build the context wrapper first and then call
 * inject(). inject() fetches the component through the lazily built FragmentComponentManager and
 * passes the cast fragment to JsBridgeWebFragComponent.inject. getContext and onGetLayoutInflater
 * hand out wrapped contexts tied to the same manager. Neither the wrapper nor the injected flag is
 * reset in this class, so a later attach to a different activity fails the state check in
 * onAttach(Activity).
 */
package com.pelmebex.h5.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelmebex.base.base.BaseFragmentX;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for JsBridgeWebFrag that injects on attach and hands out a Hilt-aware context.
 */
public abstract class Hilt_JsBridgeWebFrag<T extends ViewDataBinding> extends BaseFragmentX<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once, on the first attach or getContext call, and reused after that. Its activity is
     * what onAttach(Activity) compares the new activity against.
     */
    public ContextWrapper contextWrapper;
    /**
     * getContext reads this to decide whether to return null once the fragment has no host
     * context.
     */
    public boolean wrapsParentContext;
    /**
     * Null until componentManager() first runs. It is volatile so the double-checked locking there
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not reset on detach, so a reattached fragment keeps its first injection.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so later calls keep both the wrapper and the flag
     * taken from the first host context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the host context so lookups through this fragment's context reach the fragment
            // component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the flag lets getContext keep returning the wrapper after detach.
            wrapsParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager creates the component on the first request. inject() casts this result to
        // JsBridgeWebFragComponent.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null; returning null mirrors plain fragments unless
        // the flag is set.
        if (super.getContext() == null && !wrapsParentContext) {
            return null;
        }
        // Reaching this line means a host context exists or the flag is set. The wrapper is built
        // here if no attach has built it yet.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate, so Hilt can create view models requested
        // from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Returns the component manager used to inject dependencies into this fragment. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so only one manager is ever created under concurrent calls.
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
     * Creates the component manager used to inject dependencies into the fragment. Override this method to
     * provide a custom implementation.
     */
    public FragmentComponentManager createComponentManager() {
        // Called at most once, under componentLock in componentManager().
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject so injected code sees the component-aware context.
        initContextWrapper();
        inject();
    }

    public void inject() {
        // Guards against double injection when both onAttach overloads run for one attach.
        if (!injected) {
            injected = true;
            ((JsBridgeWebFragComponent) generatedComponent())
                    .inject(UnsafeCasts.<JsBridgeWebFrag>unsafeCast(this));
        }
    }

    @Override
    @MainThread
    @SuppressWarnings("deprecation")
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so the check compares against the wrapper from an
        // earlier attach. On the first attach the field is still null and the check passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already bound to another activity means the fragment was retained across
        // activities, which the cached component cannot serve.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }

    /** Returns a cloned {@link LayoutInflater} with this <code>Fragment</code> installed as a factory. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets a wrapped clone so views inflated here can reach the fragment
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
