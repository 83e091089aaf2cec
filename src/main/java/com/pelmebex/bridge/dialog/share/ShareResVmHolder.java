/*
 * Records the fully qualified class name of ShareResVm as a string, next to a static field of that
 * type that is marked to be kept.
 */
package com.pelmebex.bridge.dialog.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShareResVmHolder {
  public static String viewModelClassName = "com.pelmebex.bridge.dialog.share.ShareResVm";

  @KeepFieldType
  public static ShareResVm viewModel;
}
