/*
 * Stand-in for JPush (cn.jpush.android.api): a custom (in-app) message, its text and its extras as
 * JSON text.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + ", extra=" + extra + "}";
    }
}
