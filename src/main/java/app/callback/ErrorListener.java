package app.callback;

/**
 * 获取异常回调
 */
public interface ErrorListener {

    /**
     * 异常时回调
     *
     * @param e 异常
     */
    void onError(Throwable e);
}
