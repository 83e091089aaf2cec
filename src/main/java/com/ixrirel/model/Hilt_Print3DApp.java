package com.ixrirel.model;

import bn.f_2;

import com.pelmebex.base.base.BaseApplication;

import jn.i_2;

/**
 * Base application whose component is built lazily through the supplier passed to bn.d_2.
 */
public abstract class Hilt_Print3DApp extends BaseApplication implements jn.d_2 {
  public final bn.d_2 componentManager =
      new bn.d_2(new f_2() {
        @Override
        public Object get() {
          return DaggerPrint3DAppComponent.builder()
              .applicationContextModule(new dn.c_2(Hilt_Print3DApp.this))
              .build();
        }
      });

  @Override
  public final bn.d_2 k() {
    return componentManager;
  }

  public boolean injected = false;
  public void inject() {
    // Guard keeps injection to a single run per instance.
    if (!injected) {
      injected = true;
      ((Print3DAppComponent) e()).injectPrint3DApp((Print3DApp) i_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return k().e();
  }

  @f.i_2
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so base-class startup can already use injected
    // members.
    inject();
    super.onCreate();
  }
}
