/*
 * Supplies ShowShareDialog objects, which need no dependencies. create() always returns the one
 * shared factory from InstanceHolder, while get() and newInstance() build a new ShowShareDialog on
 * every call.
 */
package com.pelmebex.bridge.dialog.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShowShareDialogFactory implements Factory<ShowShareDialog> {
  @Override
  public ShowShareDialog get() {
    return newInstance();
  }

  public static ShowShareDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowShareDialog newInstance() {
    return new ShowShareDialog();
  }

  public static final class InstanceHolder {
    public static final ShowShareDialogFactory INSTANCE = new ShowShareDialogFactory();
  }
}
