package com.ixrirel.model.model.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import bn.l_2;

import f.i_2;

/**
 * Base for the activity: injection runs once, when the context first becomes available, before
 * subclass code in onCreate can read injected fields.
 */
public abstract class Hilt_ModelDoodleModelingActivity extends ModelWebCommonActivity implements jn.d_2 {
  /**
   * Volatile so the double-checked creation in k() publishes a fully built manager to other
   * threads.
   */
  public volatile bn.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 savedStateHandleHolder;

  /**
   * Guards inject() so the injector runs at most once per instance, even if the listener fires
   * again.
   */
  public boolean injected = false;

  public Hilt_ModelDoodleModelingActivity() {
    super();
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    // Registered in the constructor so it is in place before the context-available callback fires
    // during creation.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectSavedStateHandle() {
    // Only an application of this type supplies the holder; otherwise the holder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof jn.c_2) {
      savedStateHandleHolder = k().getSavedStateHandleHolder();
      // Extras are set only when the holder reports it needs them, so a holder that already has
      // them is left alone.
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final bn.a_2 k() {
    // Double-checked locking: the unlocked read avoids the lock after first creation; the second
    // check stops two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Object e() {
    return k().e();
  }

  @Override
  @i_2
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder setup, so the holder is cleared only if it was taken.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this,  super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ModelDoodleModelingActivity_GeneratedInjector) e()).injectModelDoodleModelingActivity((ModelDoodleModelingActivity) jn.i_2.a(this));
    }
  }
}
