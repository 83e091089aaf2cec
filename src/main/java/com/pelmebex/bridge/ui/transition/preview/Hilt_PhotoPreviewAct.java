/*
 * Base activity that gives PhotoPreviewAct Hilt field injection and Hilt-aware ViewModel creation.
 * The constructor registers a context-available listener. That listener fires inside the base
 * onCreate, and injectActivity then asks the lazily built ActivityComponentManager for its
 * component and injects the subclass. After super.onCreate, initSavedStateHandle fetches a
 * SavedStateHandleHolder, and onDestroy clears it. Default ViewModel requests go through
 * HiltViewModelFactory, which hands types Hilt does not bind to the superclass factory.
 */
package com.pelmebex.bridge.ui.transition.preview;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.pelmebex.base.base.BaseTransparentActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class Hilt_PhotoPreviewAct extends BaseTransparentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so that the double-checked lock there
   * publishes a fully constructed manager to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so that fields are injected only once, even if the context listener
   * fires more than once.
   */
  public boolean injected = false;

  public Hilt_PhotoPreviewAct() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this listener before super.onCreate finishes, so injected
    // fields are already set when subclass code after super.onCreate reads them.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The saved-state holder is only fetched when the application is a dagger.hilt.internal.GeneratedComponentManager, and extras are only
   * set when b() reports true.
   */
  private void initSavedStateHandle() {
    // With any other Application type the holder stays null, and the null check in onDestroy then
    // skips clearing it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The activity's default creation extras are handed over only while the holder reports
      // invalid; otherwise the holder is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The unsynchronized first check keeps later calls lock-free, and the second check under the
    // lock stops two threads from each creating a manager.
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

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((PhotoPreviewActComponent) generatedComponent()).inject((PhotoPreviewAct) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound ViewModels are built from its map, and every other class falls back to the
    // delegate, which is the activity's normal factory.
    return HiltViewModelFactory.createInternal(this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory()
);
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when initSavedStateHandle skipped it or onCreate never reached it, so it
    // is cleared only if it was actually obtained.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
