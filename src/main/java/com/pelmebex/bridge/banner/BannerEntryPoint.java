/*
 * Hilt entry point in the view component; its inject method lets a GioBannerV2 receive its
 * dependencies.
 */
package com.pelmebex.bridge.banner;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = GioBannerV2.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BannerEntryPoint {
    void inject(GioBannerV2 holder);
}
