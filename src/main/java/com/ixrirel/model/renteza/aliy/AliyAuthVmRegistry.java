/*
 * Declares the same pair of statics as AliyAuthVmHolder: an AliyAuthVm field that is null unless
 * assigned, and the view model's qualified class name.
 */
package com.ixrirel.model.renteza.aliy;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * 保留 AliyAuthVm 字节码引用，避免混淆
 */
@DaggerGenerated
@IdentifierNameString
public final class AliyAuthVmRegistry {
  @KeepFieldType
  public static AliyAuthVm instance;

  public static String viewModelClassName = "com.ixrirel.model.renteza.aliy.AliyAuthVm";
}
