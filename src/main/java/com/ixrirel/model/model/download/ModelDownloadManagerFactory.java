/*
 * Dagger factory for ModelDownloadManager. Its metadata records a Singleton scope and an
 * application-context qualifier on the Context it takes, and get passes that context to
 * newInstance.
 */
package com.ixrirel.model.model.download;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ModelDownloadManagerFactory implements Factory<ModelDownloadManager> {
  public final dagger.internal.Provider<Context> contextProvider;

  public ModelDownloadManagerFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ModelDownloadManager get() {
    // No caching here: each call constructs a new manager, so a single shared instance depends on
    // whoever calls get keeping the first result.
    return newInstance(contextProvider.get());
  }

  public static ModelDownloadManagerFactory create(dagger.internal.Provider<Context> contextProvider) {
    return new ModelDownloadManagerFactory(contextProvider);
  }

  public static ModelDownloadManagerFactory createFromProvider(Provider<Context> contextProvider) {
    return new ModelDownloadManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ModelDownloadManager newInstance(Context context) {
    return new ModelDownloadManager(context);
  }
}
