/*
 * Fills the qiyu field of PersonalSettingAct: injectMembers takes a QiyuInitializer from
 * initProvider and passes it to the static injectQiyu, which writes the field directly.
 */
package com.ixrirel.model.personal.setting;

import com.pelmebex.base.init.QiyuInitializer;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PersonalSettingAct_MembersInjector implements MembersInjector<PersonalSettingAct> {
  public final Provider<QiyuInitializer> initProvider;

  public PersonalSettingAct_MembersInjector(Provider<QiyuInitializer> initProvider) {
    this.initProvider = initProvider;
  }

  public static MembersInjector<PersonalSettingAct> create(Provider<QiyuInitializer> initProvider) {
    return new PersonalSettingAct_MembersInjector(initProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds reach
   * the same constructor.
   */
  public static MembersInjector<PersonalSettingAct> createFromProvider(javax.inject.Provider<QiyuInitializer> initProvider) {
    return new PersonalSettingAct_MembersInjector(Providers.asDaggerProvider(initProvider));
  }

  @Override
  public void injectMembers(PersonalSettingAct instance) {
    // The provider is asked on every call, so whether instances are shared depends on how
    // QiyuInitializer is bound.
    injectQiyu(instance, initProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.personal.setting.PersonalSettingAct.qiyu")
  public static void injectQiyu(PersonalSettingAct instance, QiyuInitializer qiyu) {
    instance.qiyu = qiyu;
  }
}
