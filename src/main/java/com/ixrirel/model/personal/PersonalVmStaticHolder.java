/*
 * Holds a static PersonalVm reference and a key string equal to PersonalVm's fully qualified class
 * name.
 */
package com.ixrirel.model.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalVmStaticHolder {

  @KeepFieldType
  public static PersonalVm viewModel;

  public static String viewModelKey = "com.ixrirel.model.personal.PersonalVm";

}
