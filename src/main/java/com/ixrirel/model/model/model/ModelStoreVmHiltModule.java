/*
 * Registers ModelStoreVm with Hilt's ViewModel support in two modules. One binds the class into
 * the HiltViewModelMap of ViewModelComponent. The other adds the same class key, marked enabled,
 * to the key set of ActivityRetainedComponent. Both key on ModelStoreVm through LazyClassKey.
 */
package com.ixrirel.model.model.model;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement( topLevelClass = ModelStoreVm.class)
public final class ModelStoreVmHiltModule {

  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public abstract static class ModelStoreVmViewModelModule {

    // Binds the map entry to ModelStoreVm's own binding rather than providing a separate instance.
    @dagger.Binds
    @IntoMap
    @LazyClassKey(ModelStoreVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ModelStoreVm vm);
  }

  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class ModelStoreVmKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(ModelStoreVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
