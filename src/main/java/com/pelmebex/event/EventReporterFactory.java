/*
 * Dagger factory that builds RealTimePointRepository objects from a BannerService and the
 * Application, both resolved through stored providers. There are two entry points:
 * createFromProviders wraps javax.inject providers into Dagger providers before calling the
 * constructor, while create passes Dagger providers through unchanged. newEventReporter is the
 * single place that calls the repository's two-argument constructor, and get() reaches it too.
 */
package com.pelmebex.event;

import android.app.Application;

import com.pelmebex.bridge.net.BannerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for RealTimePointRepository. Each get() builds a new reporter from freshly resolved dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventReporterFactory implements Factory<RealTimePointRepository> {
    public final Provider<BannerService> netServiceProvider;

    public final Provider<Application> applicationProvider;

    public EventReporterFactory(Provider<BannerService> netServiceProvider,
                                Provider<Application> applicationProvider) {
        this.netServiceProvider = netServiceProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RealTimePointRepository get() {
        // Java evaluates arguments left to right, so the BannerService is resolved before the
        // Application. The order matters only if a provider has side effects.
        return newEventReporter(netServiceProvider.get(), applicationProvider.get());
    }

    /**
     * The javax.inject variant has its own name instead of overloading create, so callers must
     * pick it explicitly.
     */
    public static EventReporterFactory createFromProviders(javax.inject.Provider<BannerService> netServiceProvider,
                                                           javax.inject.Provider<Application> applicationProvider) {
        return new EventReporterFactory(Providers.asDaggerProvider(netServiceProvider), Providers.asDaggerProvider(applicationProvider));
    }

    public static EventReporterFactory create(Provider<BannerService> netServiceProvider,
                                              Provider<Application> applicationProvider) {
        return new EventReporterFactory(netServiceProvider, applicationProvider);
    }

    public static RealTimePointRepository newEventReporter(BannerService netService, Application application) {
        return new RealTimePointRepository(netService, application);
    }
}
