/*
 * Dagger factory that creates a new UpdateApp3dDialog on each get(). It needs no dependencies, so
 * create() returns a single shared instance.
 */
package com.pelmebex.bridge.ui.update;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateApp3dDialogFactory implements Factory<UpdateApp3dDialog> {
  @Override
  public UpdateApp3dDialog get() {
    return newInstance();
  }

  public static UpdateApp3dDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateApp3dDialog newInstance() {
    return new UpdateApp3dDialog();
  }

  /**
   * The holder class loads on the first create(), which makes INSTANCE lazy and thread-safe
   * without locking.
   */
  public static final class InstanceHolder {
    public static final UpdateApp3dDialogFactory INSTANCE = new UpdateApp3dDialogFactory();
  }
}
