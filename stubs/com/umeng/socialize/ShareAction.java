/*
 * Stand-in for Umeng share (com.umeng.socialize): builds a share (media, target, callback). The
 * Umeng share SDK and the target apps are not part of this build, so share() reports onStart and
 * then onError on the main thread, the way a share to a target that cannot be reached ends; it
 * never reports success.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        // With no callback nothing happens at all, whereas Umeng would still start the share.
        if (listener == null) {
            return;
        }
        final String reason = target == null
                ? "no share platform was set"
                : "sharing to " + target + " is not available: the Umeng share SDK is not in this build"
                + (web != null ? " (page " + web.toUrl() + ")" : "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new UnsupportedOperationException(reason));
        });
    }
}
