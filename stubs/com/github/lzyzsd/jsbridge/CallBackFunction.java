/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the answer channel of one bridge call.
 * onCallBack sends the answer back to the other side (the page or the native caller).
 * The app's handlers answer through reply, completedCall and onResult: the same send, by the
 * names that those callers use.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);

    /**
     * JsBridge's CallBackFunction has only onCallBack; reply, completedCall and onResult exist
     * only in this stub.
     */
    default void reply(String data) {
        onCallBack(data);
    }

    default void completedCall(String data) {
        onCallBack(data);
    }

    default void onResult(String data) {
        onCallBack(data);
    }
}
