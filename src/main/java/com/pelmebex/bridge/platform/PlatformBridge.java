/*
 * Declares the host-app calls that in-app pages can make: routing, sharing, printing, dialogs,
 * event reporting, tokens and page history. It also offers a small typed key-value store, written
 * through putValue and read back through getString, getInt, getLong, getFloat and getBoolean. Each
 * feature has its own method, and the nullability annotations mark which inputs callers may leave
 * out and which results are always present.
 */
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
     * Never returns null, even when the activity's package has no version name.
     */
    @NotNull
    String getAppVersionName(@NotNull Activity activity);

    /**
     * colorString is nullable, so callers may set the color without giving one.
     */
    void setStatusBarColor(@NotNull Activity activity, @Nullable String colorString);

    void openRoute(@Nullable String action);

    void shareModel(@Nullable String params);

    void printPdf(@NotNull String params);

    void logFirstContentLocation(@Nullable String path);

    void reportEvent(@Nullable String json);

    void shareCourse(@Nullable Map<String, String> params);

    void copyText(@Nullable String json);

    @Nullable
    String getAuthToken();

    @Nullable
    String getKidToken();

    @Nullable
    String getLastPage();

    /**
     * Unlike getLastPage and getKidToken, this one is declared never null.
     */
    @NotNull
    String getNativePreviousPage();

    void reportAllEvents(@Nullable String json);

    void showNpsDialog(@NotNull String sizeType);

    void showModelDownloadDialog(@NotNull String params);

    void backToNative();

    void shareModelSeries(@NotNull String params);

    void downloadRes(@NotNull String params);

    /**
     * Declared to throw PackageManager.NameNotFoundException, so callers must handle a failed
     * package lookup. defaultValue may be null even though the result may not.
     */
    @NotNull
    String getAppInfo(@Nullable String key, @Nullable String defaultValue) throws PackageManager.NameNotFoundException;

    void showToast(@Nullable String text);

    @NotNull
    String getPlatformName();

    void deleteDownloadedModels(@NotNull String params);

    void shareDevice(@NotNull String params);

    void shareInvitePrint(@NotNull String params);

    @NotNull
    String getUserInfo();

    /**
     * This is the only boolean query here; unlike the typed getters it cannot return null.
     */
    boolean isEnabled();

    void notifyRefreshDevice();

    void saveImageToAlbum(@NotNull String url);

    void logcat(@NotNull String log);

    void shareCoursePdf(@Nullable Map<String, String> params);

    /**
     * Any Object is accepted, but reads go through the five typed getters, each of which may
     * return null. A caller must therefore pick the getter that matches the stored type and handle
     * null.
     */
    void putValue(@Nullable String key, @Nullable Object value);

    void notifyCollectionResult(@NotNull String arguments);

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
     * notifyModelGenerating posts an event; launchReviewErrorbookModal does nothing.
     */
    void notifyModelGenerating();

    void launchReviewErrorbookModal();

    void log(@NotNull String msg);

    void sharePrintSuccess(@Nullable Map<String, ? extends Object> params);
}
