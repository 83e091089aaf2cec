/*
 * Second static holder with the same LoginVm field and class-name string as LoginVmFieldHolder.
 */
package com.ixrirel.model.renteza;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginVmFieldHolderAlt {
  @KeepFieldType
  public static LoginVm instance;

  public static String className = "com.ixrirel.model.renteza.LoginVm";
}
