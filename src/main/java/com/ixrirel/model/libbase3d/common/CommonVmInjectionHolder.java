package com.ixrirel.model.libbase3d.common;

import dagger.internal.j_2;
import dagger.internal.m_2;

@dagger.internal.e_2
@j_2
public final class CommonVmInjectionHolder {
  @m_2
  public static CommonVm commonVm;

  /**
   * Must stay equal to CommonVm's fully qualified name.
   */
  public static String commonVmClassName = "com.ixrirel.model.libbase3d.common.CommonVm";
}
