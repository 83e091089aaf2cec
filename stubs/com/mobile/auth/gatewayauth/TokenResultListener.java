/*
 * Stand-in for the mobile one-click login SDK (com.mobile.auth.gatewayauth): where the SDK reports
 * the outcome of an environment check or a token request, as JSON text ("code", "msg").
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
