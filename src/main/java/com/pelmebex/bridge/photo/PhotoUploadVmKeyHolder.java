/*
 * Pairs the fully qualified class name of PhotoUploadVm, used as a string key, with a field typed
 * to that class.
 */
package com.pelmebex.bridge.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoUploadVmKeyHolder {
  @KeepFieldType
  public static PhotoUploadVm viewModel;

  public static String viewModelKey = "com.pelmebex.bridge.photo.PhotoUploadVm";
}
