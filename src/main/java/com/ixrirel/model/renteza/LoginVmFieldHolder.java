package com.ixrirel.model.renteza;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

/**
 * Exposes a static LoginVm field with its class name as a string.
 */
@e_2
@j_2
public final class LoginVmFieldHolder {
  @m_2
  public static LoginVm instance;

  public static String className = "com.ixrirel.model.renteza.LoginVm";
}
