/*
 * Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart): the engine's messenger.
 * No Dart code runs in this host: a message sent on a channel goes to the handler that is set on
 * that channel of the same engine, and its reply comes back to the sender; with no handler the
 * reply is null, as for a channel that nobody listens on.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    /** The Dart function that an engine runs: here only a name, as no Dart code runs. */
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }

    private final ConcurrentHashMap<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    /** No Dart code runs in this host: the channels' handlers answer as they are set. */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        // The handler runs at once on the sender's thread, so a reply can arrive before send
        // returns; the real engine answers later through its message loop.
        handler.onMessage(message, callback == null ? reply -> { } : callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
