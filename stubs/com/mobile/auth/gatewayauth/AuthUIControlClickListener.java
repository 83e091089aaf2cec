/*
 * Stand-in for the mobile one-click login SDK (com.mobile.auth.gatewayauth): clicks on the SDK's
 * login page (a code naming the control, and its details as JSON text).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
