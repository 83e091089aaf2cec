/*
 * Base fragment that injects ModelPrintPreviewDialog from a Hilt fragment component when it
 * attaches. Both onAttach overloads first build baseContext, a context wrapper tied to this
 * fragment, and then call inject(). inject() casts generatedComponent() to
 * ModelPrintPreviewDialogComponent and injects only once. getContext() returns that wrapper, and
 * onGetLayoutInflater() clones the inflater over a wrapped context, so callers and inflated views
 * see the component-aware context. The component manager is created lazily under componentLock.
 */
package com.ixrirel.model.model.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ModelPrintPreviewDialog extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once in attachContext() and kept afterwards; onAttach(Activity) compares its activity
   * with the one being attached.
   */
  public ContextWrapper baseContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext() keeps returning
   * the wrapper even after super.getContext() becomes null.
   */
  public boolean contextCreated;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the component call, so attaching twice injects once.
   */
  public boolean injected = false;

  public Hilt_ModelPrintPreviewDialog() {
  }

  public Hilt_ModelPrintPreviewDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void attachContext() {
    // Only the first call builds the wrapper; later attaches reuse it, which is why the activity
    // check in onAttach(Activity) exists.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when the flag is false, this returns null, just as the plain
    // fragment does.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    attachContext();
    return baseContext;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the outer read avoids locking once the manager is set, and the
    // inner read prevents two instances.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContext();
    inject();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment still holds a wrapper from one activity and is
    // attached to another, for example a retained fragment after recreation.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a wrapped context lets views created for this fragment reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the fragment component; others use the base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Setting the flag before the cast means a failed cast is not retried on the next attach.
    if (!injected) {
      injected = true;
      ((ModelPrintPreviewDialogComponent) generatedComponent()).injectModelPrintPreviewDialog((ModelPrintPreviewDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
