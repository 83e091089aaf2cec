/*
 * Stand-in for the ixuea downloader (com.ixuea.android.downloader.callback): the callbacks of one
 * download task, called on the main thread as the task moves through its states.
 */
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.exception.DownloadException;

public interface DownloadListener {

    void onStart();

    void onWaited();

    void onPaused();

    void onDownloading(long progress, long size);

    void onRemoved();

    void onDownloadSuccess();

    void onDownloadFailed(DownloadException e);
}
