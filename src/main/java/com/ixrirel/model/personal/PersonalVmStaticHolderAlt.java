/*
 * Same shape as PersonalVmStaticHolder: a static PersonalVm field and a key string holding
 * PersonalVm's fully qualified class name.
 */
package com.ixrirel.model.personal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalVmStaticHolderAlt {

  @KeepFieldType
  public static PersonalVm viewModel;

  public static String viewModelKey = "com.ixrirel.model.personal.PersonalVm";

}
