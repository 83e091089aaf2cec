package com.ixrirel.model.renteza;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

/**
 * Same layout as LoginVmFieldHolder: a static LoginVm field plus its class name.
 */
@e_2
@j_2
public final class LoginVmFieldHolderAlt {
  @m_2
  public static LoginVm instance;

  public static String className = "com.ixrirel.model.renteza.LoginVm";
}
