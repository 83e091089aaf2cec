package com.pelmebex.bridge.ui.transition.preview;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import com.pelmebex.base.base.BaseTransparentActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Base for the photo preview activity that lazily builds its component holder and injects the
 * activity once a context is available.
 */
public abstract class Hilt_PhotoPreviewAct extends BaseTransparentActivity implements jn.d_2 {
  public volatile bn.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PhotoPreviewAct() {
    _initHiltInternal();
  }

  /**
   * Injection runs when the context becomes available, so fields are set before onCreate code in
   * subclasses reads them.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The saved-state holder is only fetched when the application is a jn.c_2, and extras are only
   * set when b() reports true.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      if (savedStateHandleHolder.b()) {
        {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }
  }

  public l_2 savedStateHandleHolder;

  @Override
  public final bn.a_2 k() {
    // Double-checked locking on a volatile field, so concurrent callers create at most one
    // component manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public bn.a_2 createComponentManager() {
    return new bn.a_2(this);
  }

  public void injectActivity() {
    // The flag makes a second context callback a no-op, so the activity is injected at most once.
    if (!injected) {
      injected = true;
      ((PhotoPreviewActComponent) e()).injectPhotoPreviewAct((PhotoPreviewAct) jn.i_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createInternal(this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory()
);
  }

  @f.i_2
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the default view model creation extras are available.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when initSavedStateHandle skipped it, so it is only released when it
    // was set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
