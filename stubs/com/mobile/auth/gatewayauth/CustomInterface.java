/*
 * Stand-in for the mobile one-click login SDK (com.mobile.auth.gatewayauth): the click of a view that
 * the app adds to the SDK's login page.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
