/*
 * Static holder whose field keeps the LoginVm type and whose string names that class in full.
 */
package com.ixrirel.model.renteza;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginVmFieldHolder {
  @KeepFieldType
  public static LoginVm instance;

  public static String className = "com.ixrirel.model.renteza.LoginVm";
}
