/*
 * Dagger factory that supplies CourseStoreVm's key-set flag. It delegates to the flag module,
 * whose isEnabled() always returns true.
 */
package com.ixrirel.model.model.course;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CourseStoreVmKeySetProvider implements Factory<Boolean> {
  /**
   * Holder idiom: the stateless singleton is created on the first getInstance() call.
   */
  public static final class SingletonHolder {
    public static final CourseStoreVmKeySetProvider INSTANCE = new CourseStoreVmKeySetProvider();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static CourseStoreVmKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return CourseStoreVmHiltModule.CourseStoreVmKeyFlagModule.isEnabled();
  }
}
