/*
 * Holds a static AliyAuthVm field, which stays null until something assigns it, and the view
 * model's fully qualified class name as a mutable static string.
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
public final class AliyAuthVmHolder {
  @KeepFieldType
  public static AliyAuthVm instance;

  public static String viewModelClassName = "com.ixrirel.model.renteza.aliy.AliyAuthVm";
}
