package com.ixrirel.model.model.details;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

@e_2
@j_2
public final class ModelDetailsVmKeyHolder {
  @m_2
  public static ModelDetailsVm modelDetailsVm;

  /**
   * Must match the fully qualified name of ModelDetailsVm; renaming that class requires changing
   * this string.
   */
  public static String modelDetailsVmClassName = "com.ixrirel.model.model.details.ModelDetailsVm";
}
