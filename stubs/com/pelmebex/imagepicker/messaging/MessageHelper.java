/*
 * Stand-in for the image picker (com.pelmebex.imagepicker.messaging): how the picker shows its
 * messages to the user, through the callback that the app sets on the configuration.
 */
package com.pelmebex.imagepicker.messaging;

public final class MessageHelper {

    private MessageHelper() {
    }

    public interface MessageCallback {
        void onMessage(String message);

        void show(int resourceId);
    }
}
