/*
 * Supplies the Boolean that marks PersonalVm in Hilt's view model key set; the value comes from
 * isViewModelEnabled, which returns true. One shared instance lives in InstanceHolder and is built
 * when that holder class is first loaded, and create returns it every time.
 */
package com.ixrirel.model.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PersonalVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static final class InstanceHolder {
    public static final PersonalVmKeySetProvider INSTANCE = new PersonalVmKeySetProvider();
  }

  public static PersonalVmKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetValue() {
    return PersonalVm_HiltModule.PersonalVm_HiltModuleViewModelProvidesModule.isViewModelEnabled();
  }
}
