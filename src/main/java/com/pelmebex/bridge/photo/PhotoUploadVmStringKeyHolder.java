/*
 * Same pairing as PhotoUploadVmKeyHolder: a static field of type PhotoUploadVm together with that
 * class's fully qualified name as a string key.
 */
package com.pelmebex.bridge.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoUploadVmStringKeyHolder {
  @KeepFieldType
  public static PhotoUploadVm viewModel;

  public static String viewModelKey = "com.pelmebex.bridge.photo.PhotoUploadVm";
}
