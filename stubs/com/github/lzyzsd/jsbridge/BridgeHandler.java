/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a native handler registered by name on a
 * BridgeWebView; it gets the page's data and answers through the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
