/*
 * Stand-in for Umeng share (com.umeng.socialize): the per-app share API. No share leaves this build
 * (see ShareAction), so no result from another app is ever pending for onActivityResult.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    /** The common SDK's UMConfigure.init looks this field up to tell a share SDK of 7.1.0 or later. */
    private static boolean isZyb;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
