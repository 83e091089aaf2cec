/*
 * Supplies the Boolean key-set value for AliyAuthVm by delegating to
 * AliyAuthKeySetModule.provide(). That method returns true, so get() and isEnabled() always yield
 * true, and create() always hands back the one shared factory.
 */
package com.ixrirel.model.renteza.aliy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AliyAuthEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static AliyAuthEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return AliyAuthViewModelModule.AliyAuthKeySetModule.provide();
  }

  /**
   * Holds the single factory, built when this nested class is first used, so every create() call
   * returns the same object.
   */
  public static final class InstanceHolder {
    public static final AliyAuthEnabledFactory INSTANCE = new AliyAuthEnabledFactory();
  }
}
