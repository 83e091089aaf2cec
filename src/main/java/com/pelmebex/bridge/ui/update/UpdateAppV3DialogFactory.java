/*
 * Dagger factory that returns a new UpdateAppV3Dialog for every get(). Because it is stateless,
 * create() reuses one shared factory instance.
 */
package com.pelmebex.bridge.ui.update;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateAppV3DialogFactory implements Factory<UpdateAppV3Dialog> {
  @Override
  public UpdateAppV3Dialog get() {
    return newInstance();
  }

  public static UpdateAppV3DialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateAppV3Dialog newInstance() {
    return new UpdateAppV3Dialog();
  }

  /**
   * The nested class defers building INSTANCE until create() first reads it, and class loading
   * makes this thread-safe.
   */
  public static final class InstanceHolder {
    public static final UpdateAppV3DialogFactory INSTANCE = new UpdateAppV3DialogFactory();
  }
}
