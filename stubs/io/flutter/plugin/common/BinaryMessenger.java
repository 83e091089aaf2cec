/*
 * Stand-in for the Flutter embedding (io.flutter.plugin.common): the byte-message channel of an
 * engine. In this host no Dart side runs: the engine's messenger carries a message sent on a
 * channel to the handler set on that same channel (see DartExecutor).
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
