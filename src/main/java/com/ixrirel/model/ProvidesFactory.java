/*
 * Supplies TabFragHelper objects to the injection graph. create() hands out one shared factory
 * from a lazily loaded holder, while get() and provide() build a new, uncached TabFragHelper on
 * each call.
 */
package com.ixrirel.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidesFactory implements Factory<TabFragHelper> {
  @Override
  public TabFragHelper get() {
    return provide();
  }

  public static ProvidesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabFragHelper provide() {
    return new TabFragHelper();
  }

  public static final class InstanceHolder {
    public static final ProvidesFactory INSTANCE = new ProvidesFactory();
  }
}
