/*
 * Dagger factory that returns a new PhotoMultPreviewDialog on every get(). The factory itself has
 * no dependencies, so one shared instance serves all callers.
 */
package com.pelmebex.bridge.ui.transition.preview;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhotoMultPreviewDialogFactory implements Factory<PhotoMultPreviewDialog> {
  @Override
  public PhotoMultPreviewDialog get() {
    return newInstance();
  }

  public static PhotoMultPreviewDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoMultPreviewDialog newInstance() {
    return new PhotoMultPreviewDialog();
  }

  /**
   * The holder class is loaded only on the first create(), which gives lazy and thread-safe
   * initialization of INSTANCE.
   */
  public static final class InstanceHolder {
    public static final PhotoMultPreviewDialogFactory INSTANCE = new PhotoMultPreviewDialogFactory();
  }
}
