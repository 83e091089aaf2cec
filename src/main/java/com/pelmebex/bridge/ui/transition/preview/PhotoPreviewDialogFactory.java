/*
 * Dagger factory that returns a fresh PhotoPreviewDialog on every get(). Because the factory holds
 * no state, create() always hands back the same shared instance.
 */
package com.pelmebex.bridge.ui.transition.preview;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhotoPreviewDialogFactory implements Factory<PhotoPreviewDialog> {
  @Override
  public PhotoPreviewDialog get() {
    return newInstance();
  }

  public static PhotoPreviewDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoPreviewDialog newInstance() {
    return new PhotoPreviewDialog();
  }

  /**
   * The holder class is initialized only when create() first touches it, so INSTANCE is built
   * lazily and thread-safely.
   */
  public static final class InstanceHolder {
    public static final PhotoPreviewDialogFactory INSTANCE = new PhotoPreviewDialogFactory();
  }
}
