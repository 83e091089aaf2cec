package app.callback;

/**
 * 成功回调
 */
public interface SuccessListener extends ErrorListener {

    /**
     * 成功时回调
     */
    void onSuccess();
}
