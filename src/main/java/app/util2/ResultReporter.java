/*
 * Packs a result code, message, data and sequence into a JSON string and hands it to the current
 * session callback.
 */
package app.util2;

import org.json.JSONObject;

/**
 * 以JSON形式回传结果
 */
public final class ResultReporter {
    public UserSession callback = null;

    public ResultReporter() {
    }

    public final void sendResult(int code, String msg, String data, String seq) {
        try {
            if (callback != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resultCode", code);
                jsonObject.put("resultMsg", msg);
                jsonObject.put("resultData", data);
                jsonObject.put("seq", seq);
                callback.onResult(jsonObject.toString());
                // Clearing the callback makes each result go out once; later calls do nothing
                // until a new callback is set.
                callback = null;
                // Negative codes mark failure, so session state is reset after delivery.
                if (code < 0) {
                    SessionState.reset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an error with empty data and sequence strings.
     */
    public final void reportError(int i, String s) {
        sendResult(i, s, "", "");
    }
}
