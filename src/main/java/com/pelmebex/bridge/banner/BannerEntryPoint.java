package com.pelmebex.bridge.banner;

@hn.a_2(topLevelClass = GioBannerV2.class)
@tm.e_2(vm.e_2.class)
@jn.e_2
public interface BannerEntryPoint {
    /**
     * Receives dependencies for the given banner when Hilt_GioBannerV2 injects it.
     */
    void inject(GioBannerV2 holder);
}
