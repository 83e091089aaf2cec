package com.ixrirel.model.libbase3d.common;

import dagger.internal.j_2;
import dagger.internal.m_2;

@dagger.internal.e_2
@j_2
public final class CommonVmFactoryHolder {
  @m_2
  public static CommonVm commonVm;

  /**
   * Must match CommonVm's full class name.
   */
  public static String commonVmClassName = "com.ixrirel.model.libbase3d.common.CommonVm";
}
