/*
 * Registers PhotoUploadVm with Hilt's view model support through two nested modules. One binds the
 * instance into the view model map of the ViewModelComponent, and the other adds the class key to
 * the key set of the ActivityRetainedComponent.
 */
package com.pelmebex.bridge.photo;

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

@OriginatingElement(topLevelClass = PhotoUploadVm.class)
public final class PhotoUploadViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * The entry is keyed by PhotoUploadVm's class, which is the same key used by the key-set entry
     * below.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhotoUploadVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindPhotoUploadVm(PhotoUploadVm photoUploadVm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FeatureFlagModule {
    @Provides
    @IntoMap
    @LazyClassKey(PhotoUploadVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // ViewModelKeySetFactory hands out this same value through provideEnabled.
      return true;
    }
  }
}
