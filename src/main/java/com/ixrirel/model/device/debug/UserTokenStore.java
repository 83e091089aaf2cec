/*
 * Holds the user token in a static field that the INSTANCE accessors read and replace, seeded from
 * the SPUtils.getInstance() preferences.
 */
package com.ixrirel.model.device.debug;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.SPUtils;

@StabilityInferred(parameters = 0)
public final class UserTokenStore {
    @NotNull
    public static final UserTokenStore INSTANCE = new UserTokenStore();

    public static String USER_TOKEN;

    @NotNull
    public static final String USER_TOKEN_KEY = "key_user_token";

    static {
        // Runs during class initialisation, so any accessor call already sees the value stored
        // under USER_TOKEN_KEY.
        USER_TOKEN = SPUtils.getInstance().getString(USER_TOKEN_KEY);
    }


    public final String getUSER_TOKEN() {
        return USER_TOKEN;
    }

    public final void setUSER_TOKEN(String token) {
        USER_TOKEN = token;
    }
}
