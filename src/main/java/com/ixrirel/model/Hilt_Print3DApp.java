/*
 * Application base that injects Print3DApp's fields during onCreate, before the superclass
 * onCreate runs. The supplier gives the builder an ApplicationContextModule that wraps this
 * application. inject() runs its body once, guarded by injected.
 */
package com.ixrirel.model;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import com.pelmebex.base.base.BaseApplication;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application whose component is built lazily through the supplier passed to dagger.hilt.android.internal.managers.ApplicationComponentManager.
 */
public abstract class Hilt_Print3DApp extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_Print3DApp.this))
              .build();
        }
      });

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public boolean injected = false;
  public void inject() {
    if (!injected) {
      injected = true;
      ((Print3DAppComponent) generatedComponent()).injectPrint3DApp((Print3DApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so the injected fields are already set when super.onCreate runs.
    inject();
    super.onCreate();
  }
}
