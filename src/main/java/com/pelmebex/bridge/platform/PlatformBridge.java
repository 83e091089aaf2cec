package com.pelmebex.bridge.platform;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装端内平台调用，每个功能单独暴露方法。
 */
public interface PlatformBridge {
    /**
     * Never returns null, even for an activity that has no explicit name.
     */
    @NotNull
    String getPageName(@NotNull Activity activity);

    /**
     * pageName is nullable, so callers may track a page without giving a name.
     */
    void trackPage(@NotNull Activity activity, @Nullable String pageName);

    void setPageTitle(@Nullable String title);

    void setPageUrl(@Nullable String url);

    void setPreviousPage(@NotNull String prePage);

    void setCurrentPage(@Nullable String curPage);

    void setEventName(@Nullable String eventName);

    void setProperties(@Nullable Map<String, String> properties);

    void setSource(@Nullable String source);

    @Nullable
    String getReferrer();

    @Nullable
    String getCurrentPage();

    @Nullable
    String getLastPage();

    /**
     * Unlike getLastPage and getCurrentPage, this one is declared never null.
     */
    @NotNull
    String getNativePreviousPage();

    void setUserType(@Nullable String userType);

    void setTag(@NotNull String tag);

    void setUserName(@NotNull String userName);

    void flush();

    void setDeviceToken(@NotNull String token);

    void setPushToken(@NotNull String token);

    /**
     * Throws NameNotFoundException when the package lookup fails; otherwise never returns null.
     */
    @NotNull
    String getAppInfo(@Nullable String key, @Nullable String defaultValue) throws PackageManager.NameNotFoundException;

    void setAccountId(@Nullable String accountId);

    @NotNull
    String getDeviceId();

    void setAppChannel(@NotNull String channel);

    void setScreenName(@NotNull String screenName);

    void setAppKey(@NotNull String appKey);

    @NotNull
    String getSessionId();

    boolean isEnabled();

    void reset();

    void setTitle(@NotNull String title);

    void clearValue(@NotNull String key);

    void putStrings(@Nullable Map<String, String> values);

    /**
     * Both key and value are nullable, so implementations have to handle a null key.
     */
    void putValue(@Nullable String key, @Nullable Object value);

    void removeValue(@NotNull String key);

    /**
     * The typed getters return null when no value is present, so callers must check before
     * unboxing.
     */
    @Nullable
    String getString(@NotNull String key);

    @Nullable
    Integer getInt(@NotNull String key);

    @Nullable
    Long getLong(@NotNull String key);

    @Nullable
    Float getFloat(@NotNull String key);

    @Nullable
    Boolean getBoolean(@NotNull String key);

    /**
     * onResume and onPause are meant to be paired with the host lifecycle.
     */
    void onResume();

    void onPause();

    void log(@NotNull String msg);

    void putAttributes(@Nullable Map<String, ? extends Object> map);
}
