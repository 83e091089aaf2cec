/*
 * Callback that receives a failure as an integer code and a message.
 */
package app.util2;

/**
 * 结果回调
 */
public interface ResultCallback {

    void onFailure(int error, String msg);
}
