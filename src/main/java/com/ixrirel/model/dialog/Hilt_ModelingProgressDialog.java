package com.ixrirel.model.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelmebex.bridge.dialog.BottomDialogImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dialog2.ModelingProgressDialogInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for ModelingProgressDialog: wraps the context, creates the fragment component lazily
 * and injects members once.
 */
public abstract class Hilt_ModelingProgressDialog<T extends ViewDataBinding> extends BottomDialogImpl<T> implements GeneratedComponentManagerHolder {
    /**
     * The wrapped context returned by {@link #getContext()}, created once and then reused.
     */
    public ContextWrapper contextWrapper;

    /**
     * Whether {@link #getContext()} keeps returning the wrapper after the base context is gone.
     */
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

     @Override
     public final Object generatedComponent() {
     return componentManager().generatedComponent();
   }

    @Override
    public Context getContext() {
        // Before attach, and unless the base context was a Hilt context, there is no context to
        // wrap, so null is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

  /**
   * Wraps the default factory so that Hilt view models can be created for this fragment.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, which reads the component through it.
        ensureContextWrapper();
        injectFragment();
    }

  /**
   * Returns a copy of the inflater bound to a context built from it and this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater uses a context tied to this fragment so inflated views can reach its
        // component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  /**
   * @return The fully initialized {@link FragmentComponentManager}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: at most one manager is created even if several threads race here.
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
   * Creates a new component manager that is cached in {@link #componentManager()}.
   *
   * <p>Override this method to provide custom semantics for creating the fragment component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Built only once; contextInjected records whether the base context at that moment was a Hilt
   * context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    public void injectFragment() {
        // The injected flag makes repeat attach calls no-ops, so members are injected only once.
        if (!injected) {
            injected = true;
            // The generated component is expected to implement ModelingProgressDialogInjector;
            // otherwise this cast throws.
            ModelingProgressDialogInjector injector = (ModelingProgressDialogInjector) generatedComponent();
            ModelingProgressDialog mdialog = (ModelingProgressDialog) UnsafeCasts.unsafeCast(this);
            injector.injectMembers(mdialog);
        }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the same activity.
    Preconditions.checkArgument(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Both onAttach overloads wrap and inject; the flags keep the second call from repeating the
    // work.
    ensureContextWrapper();
    injectFragment();
  }
}
