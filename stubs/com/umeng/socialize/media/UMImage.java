/*
 * Stand-in for Umeng share (com.umeng.socialize.media): an image for a share, from a resource id or
 * from a string (URL or file path); it keeps what it was made from.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;
    private final String source;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.source = null;
    }

    public UMImage(Context context, String source) {
        this.resourceId = 0;
        this.source = source;
    }

    @Override
    public String toString() {
        return source != null ? source : "res:" + resourceId;
    }
}
