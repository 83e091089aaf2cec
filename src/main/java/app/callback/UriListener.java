package app.callback;

import android.net.Uri;

/**
 * 获取Uri回调
 */
public interface UriListener extends ErrorListener {

    /**
     * 获取Uri回调
     *
     * @param uri Uri
     */
    void onUri(Uri uri);
}
