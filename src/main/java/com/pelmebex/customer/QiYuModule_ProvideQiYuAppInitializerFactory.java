/*
 * Dagger factory for QiyuInitializer that delegates to a QiYuModule held since construction. get()
 * forwards to the static provideQiYuAppInitializer, so every call runs the module's provider
 * method again and nothing is cached here.
 */
package com.pelmebex.customer;

import com.pelmebex.base.init.QiyuInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QiYuModule_ProvideQiYuAppInitializerFactory implements Factory<QiyuInitializer> {
  private final QiYuModule module;

  public QiYuModule_ProvideQiYuAppInitializerFactory(QiYuModule module) {
    this.module = module;
  }

  @Override
  public QiyuInitializer get() {
    return provideQiYuAppInitializer(module);
  }

  /**
   * Each call makes a new factory around the given module. get() dereferences that module, so it
   * must not be null by then.
   */
  public static QiYuModule_ProvideQiYuAppInitializerFactory create(QiYuModule module) {
    return new QiYuModule_ProvideQiYuAppInitializerFactory(module);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned. Callers get whatever
   * that call returns.
   */
  public static QiyuInitializer provideQiYuAppInitializer(QiYuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQiYuAppInitializer());
  }
}
