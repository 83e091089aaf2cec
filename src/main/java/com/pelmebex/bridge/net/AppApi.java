/*
 * Declares the Retrofit endpoints for app update checks, unread feedback counts, banner lookup and
 * push tag upload. Every call is suspend-style: the final Continuation parameter receives a
 * BaseResponse that wraps the typed payload, and the Object return carries either that result or
 * the coroutine suspension marker. DefaultImpls supplies the default value for the userFrom
 * argument of getBannersByCode.
 */
package com.pelmebex.bridge.net;

import com.pelmebex.base.bean.JgPushReq;
import com.pelmebex.bridge.model.AppUpdateInfo;
import com.pelmebex.bridge.model.GioBannerBean;
import com.pelmebex.network.bean.BaseResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {
    @GET("client/appversion/update")
    Object getAppUpdate(@Query("bizCode") @NotNull String bizCode,
                          @Query("mobileOs") @NotNull String mobileOs,
                          @Query("version") int version,
                          @Query("channel") @NotNull String channel,
                          @Query("model") @Nullable String model,
                          @NotNull Continuation<? super BaseResponse<AppUpdateInfo>> completion);

    @GET("oc/feedback-opinion/user-unread-count")
    Object getUnreadFeedbackCount(@Query("bizCode") @Nullable String bizCode,
                                  @Query("userSn") @Nullable String userSn,
                                  @NotNull Continuation<? super BaseResponse<Integer>> completion);

    /**
     * Unlike getAppUpdate, this also sends userSn and userId as query values and sends biz and
     * Authorization as request headers. Retrofit leaves out any query or header whose value is
     * null, so the nullable ones may simply be absent from the request.
     */
    @GET("app/client/appversion/updateVersion")
    Object getUpdateVersion(@Query("bizCode") @NotNull String bizCode,
                            @Query("mobileOs") @NotNull String mobileOs,
                            @Query("version") int version,
                            @Query("channel") @NotNull String soChannel,
                            @Query("model") @Nullable String model,
                            @Query("userSn") @Nullable String userSn,
                            @Query("userId") @Nullable Integer userId,
                            @Header("biz") @Nullable String biz,
                            @Header("Authorization") @Nullable String authorization,
                            @NotNull Continuation<? super BaseResponse<AppUpdateInfo>> completion);

    @GET("oc/banner-task/v2/inverse-query")
    Object getBannersByCode(@Query("userFrom") @NotNull String userFrom,
                            @Query("bannerPathCode") @Nullable String bannerPathCode,
                            @NotNull Continuation<? super BaseResponse<List<GioBannerBean>>> completion);

    /**
     * The JgPushReq becomes the request body through whatever converter the Retrofit instance
     * uses. The payload type is Object, so callers get no typed data back beyond the BaseResponse
     * wrapper.
     */
    @POST("api/v1/usertag/auth/save")
    Object uploadPushTags(@Body @NotNull JgPushReq jgPushReq,
                          @NotNull Continuation<? super BaseResponse<Object>> completion);

    final class DefaultImpls {
        // Uses "android" as userFrom when bit 0 of the mask is set.
        public static Object getBannersByCode$default(AppApi appApi, String userFrom,
                                                      String bannerPathCode, Continuation completion,
                                                      int mask, Object handler) {
            // A non-null handler marks a super call, which this default-argument bridge cannot
            // serve, so it fails at once instead of forwarding.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBannersByCode");
            }
            // Example: mask 1 replaces whatever userFrom was passed with "android", while mask 0
            // forwards the caller's value unchanged. bannerPathCode and completion always pass
            // through as given.
            return appApi.getBannersByCode((mask & 1) != 0 ? "android" : userFrom, bannerPathCode, completion);
        }
    }
}
