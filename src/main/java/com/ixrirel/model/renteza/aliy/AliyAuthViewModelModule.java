/*
 * Registers AliyAuthVm with Hilt in two halves. An abstract binding maps its class key to the
 * injected instance in the ViewModel component, and a provider in the activity-retained component
 * adds the same class key to the HiltViewModelMap key set.
 */
package com.ixrirel.model.renteza.aliy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt：ViewModel 绑定与 key set 模块
 */
@OriginatingElement(topLevelClass = AliyAuthVm.class)
public final class AliyAuthViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AliyAuthBindsModule {
    /**
     * Binds the concrete AliyAuthVm as ViewModel under its LazyClassKey, so it joins the
     * multibound view-model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AliyAuthVm.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AliyAuthVm vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AliyAuthKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(AliyAuthVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This true is the key-set entry's value, and AliyAuthEnabledFactory reads it by calling
      // this method directly.
      return true;
    }
  }
}
