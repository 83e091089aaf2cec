/*
 * Listener for one web socket's open, text, binary, closing and failure events, each carrying that
 * socket so one listener can tell sockets apart.
 */
package uj;

import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * Events of a web socket opened through BaseApiClient.openWebSocket (the socket's key in its map).
 */
public interface WebSocketCallback {
    void onOpen(WebSocket webSocket, Response response);

    void onMessage(WebSocket webSocket, String text);

    void onBytes(WebSocket webSocket, ByteString bytes);

    void onClosing(WebSocket webSocket, int code, String reason);

    void onFailure(WebSocket webSocket, Throwable t, Response response);
}
