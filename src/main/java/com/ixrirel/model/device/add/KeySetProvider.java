/*
 * Dagger factory for the boolean with the HiltViewModelMap.KeySet qualifier. get and keySetValue
 * both return KeySetModule.enabled(), which is true. getInstance hands out one shared instance.
 */
package com.ixrirel.model.device.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class KeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static KeySetProvider getInstance() {
    return KeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean keySetValue() {
    return DeviceBlindBoxViewModelHiltModule.KeySetModule.enabled();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first getInstance call.
     */
    public static final KeySetProvider INSTANCE = new KeySetProvider();
  }
}
