/*
 * Stateless Dagger factory for ReportTrackVm. create returns the one factory held in
 * InstanceHolder, while get builds a new ReportTrackVm on every call.
 */
package com.pelmebex.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReportTrackVmFactory implements Factory<ReportTrackVm> {
    @Override
    public ReportTrackVm get() {
        return newReportTrackVm();
    }

    public static ReportTrackVmFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReportTrackVm newReportTrackVm() {
        return new ReportTrackVm();
    }

    /**
     * INSTANCE is created when the holder class is first initialized, which the JVM does once, on
     * the first create call.
     */
    public static final class InstanceHolder {
        public static final ReportTrackVmFactory INSTANCE = new ReportTrackVmFactory();
    }
}
