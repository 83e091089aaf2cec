/*
 * Hilt base for a bottom dialog that injects the subclass through
 * PersonalVerifyPhoneDialogComponent the first time it is attached. Either onAttach overload first
 * builds a Hilt context wrapper in initContext and then calls injectIfNeeded. The component
 * manager is built lazily under componentManagerLock, and generatedComponent and injection both go
 * through it. The same wrapper is then handed out by getContext, and the layout inflater gets a
 * wrapper of its own.
 */
package com.ixrirel.model.personal.widgets;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import personalinject.PersonalVerifyPhoneDialogComponent;

/**
 * Base dialog that injects {@link PersonalVerifyPhoneDialog} through its generated Hilt component.
 */
public abstract class Hilt_PersonalVerifyPhoneDialog<T extends ViewDataBinding> extends BottomDialogImpl<T> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so a thread that skips the lock in componentManager() still sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set once the dialog has been injected.
  public boolean injected = false;

  /**
   * The wrapped Android context for this component.
   */
  public ContextWrapper contextWrapper;
  /**
   * Copied from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  public boolean contextInjected;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initContext() {
    // Runs once, so later calls keep the first wrapper and every caller of getContext sees the
    // same Hilt context.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both onAttach overloads end here, and the injected flag keeps a second attach from injecting
    // again.
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An earlier wrapper must belong to the same activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  /**
   * Injects the dialog; only the first call has an effect.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant call made during injection does
      // nothing.
      injected = true;
      ((PersonalVerifyPhoneDialogComponent) generatedComponent()).injectPersonalVerifyPhoneDialog(
          UnsafeCasts.<PersonalVerifyPhoneDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so that views inflated for this dialog can
    // reach the fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the wrapped context, or null while there is no host context and the
   * context is not already a Hilt context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    // Reached when a host context exists or the get-context fix is disabled; the wrapper is
    // created here on demand if onAttach has not done so yet.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models are built from the component, and other
    // view models still go to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
