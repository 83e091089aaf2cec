/*
 * Declares Retrofit endpoints for banner lookup, tracking reports and a device user lookup.
 * reportTrack and reportTrackRx post the same ReportTrackBean to a URL chosen by the caller; one
 * is a suspend call and the other returns an RxJava Single. The banner query repeats the AppApi
 * one, with the same "android" default for userFrom.
 */
package com.pelmebex.bridge.net;

import com.pelmebex.bridge.model.GioBannerBean;
import com.pelmebex.event.data.RealTimePointBean;
import com.pelmebex.event.data.ReportTrackBean;
import com.pelmebex.network.bean.BaseResponse;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BannerService {
    @GET("oc/banner-task/v2/inverse-query")
    Object getBannersByCode(@Query("userFrom") @NotNull String userFrom,
                            @Query("bannerPathCode") @Nullable String bannerPathCode,
                            @NotNull Continuation<? super BaseResponse<List<GioBannerBean>>> completion);

    @POST
    @NotNull
    Single<BaseResponse<Object>> reportTrackRx(@Url @NotNull String url,
                                            @Body @NotNull ReportTrackBean reportTrackBean);

    @POST
    Object reportTrack(@Url @NotNull String url,
                       @Body @NotNull ReportTrackBean reportTrackBean,
                       @NotNull Continuation<? super BaseResponse<Object>> completion);

    /**
     * The result is a RealTimePointBean directly rather than one wrapped in BaseResponse, so the
     * response body must match that bean's shape.
     */
    @GET("api/v1/users/users/info")
    Object getUserInfo(@Query("device_sn") @Nullable String deviceSn,
                       @NotNull Continuation<? super RealTimePointBean> completion);

    final class DefaultImpls {
        // Uses "android" as userFrom when bit 0 of the mask is set.
        public static Object getBannersByCode$default(BannerService bannerService, String userFrom,
                                                      String bannerPathCode, Continuation completion,
                                                      int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBannersByCode");
            }
            return bannerService.getBannersByCode((mask & 1) != 0 ? "android" : userFrom, bannerPathCode, completion);
        }
    }
}
