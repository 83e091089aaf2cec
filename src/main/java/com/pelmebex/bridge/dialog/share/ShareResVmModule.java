/*
 * Registers ShareResVm with Hilt's view model support through two nested modules. The key-set
 * module, in the activity-retained component, adds a true entry keyed by the ShareResVm class to
 * the HiltViewModelMap.KeySet map. The binding module, in the view model component, maps the same
 * class key to the ShareResVm instance as a ViewModel, so it can be built by that key.
 */
package com.pelmebex.bridge.dialog.share;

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
 * Holds the modules that bind {@link ShareResVm}.
 */
@OriginatingElement(topLevelClass = ShareResVm.class)
public final class ShareResVmModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ShareResVmKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(ShareResVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ShareResVmBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(ShareResVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ShareResVm viewmodel);
  }
}
