package com.ixrirel.model.device.debug;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NotNull;

import com.blankj.utilcode.util.w1_2;

/**
 * The token lives in a static field that is loaded once, when the class is first used.
 */
@StabilityInferred(parameters = 0)
public final class UserTokenStore {
    @NotNull
    public static final UserTokenStore INSTANCE = new UserTokenStore();

    public static String userToken;

    @NotNull
    public static final String USER_TOKEN_KEY = "key_user_token";

    static {
        // The stored value under the key is read once; later setter calls change only memory and
        // do not write it back.
        String storedToken = w1_2.getInstance().o(USER_TOKEN_KEY);
        userToken = storedToken;
    }


    public final String getUSER_TOKEN() {
        return userToken;
    }

    /**
     * Changes the in-memory token only.
     */
    public final void setUSER_TOKEN(String token) {
        userToken = token;
    }
}
